/*
 * A spawn rule over linked hex nodes that claims a two-by-two group: the node, its east and up
 * neighbours, and the east neighbour's up neighbour. With the flag set, isEligible requires those
 * three neighbours to be linked and inactive; createOutcome marks all four active and builds a
 * StructureFeature.
 */
package unnamed;

import java.util.Random;

class TreeBranchRule implements SpawnRule {

    private TreeBranchRule() {}

    @Override
    public boolean isEligible(HexNode node) {
        boolean set = Flags.isEnabled();
        boolean linked = node.linked[Direction2.EAST.getIndex()];
        // With the flag clear, eligibility needs only an east link.
        if (!set) {
            return linked;
        }

        if (!linked || node.neighbors[Direction2.EAST.getIndex()].active) {
            return false;
        }

        if (!node.linked[Direction2.UP.getIndex()] || node.neighbors[Direction2.UP.getIndex()].active) {
            return false;
        }

        HexNode lateral = node.neighbors[Direction2.EAST.getIndex()];
        if (!lateral.linked[Direction2.UP.getIndex()]) {
            return false;
        }

        return !lateral.neighbors[Direction2.UP.getIndex()].active;
    }

    @Override
    public ShapePiece createOutcome(Direction2 direction, HexNode node, Random random) {
        // Marking the whole group active makes later eligibility checks see these neighbours as
        // taken.
        node.active = true;
        node.neighbors[Direction2.EAST.getIndex()].active = true;
        node.neighbors[Direction2.UP.getIndex()].active = true;
        node.neighbors[Direction2.EAST.getIndex()].neighbors[Direction2.UP.getIndex()].active = true;
        return new StructureFeature(direction, node, random);
    }

    TreeBranchRule(AccessMarker owner) {
        this();
    }
}

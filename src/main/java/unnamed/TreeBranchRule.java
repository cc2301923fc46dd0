package unnamed;

import java.util.Random;

class TreeBranchRule implements SpawnRule {

    private TreeBranchRule() {}

    @Override
    public boolean isEligible(HexNode node) {
        boolean set = Flags.isSet();
        boolean linked = node.linked[Direction2.LATERAL.getIndex()];
        if (!set) {
            return linked;
        }

        if (!linked || node.neighbors[Direction2.LATERAL.getIndex()].active) {
            return false;
        }

        if (!node.linked[Direction2.VERTICAL.getIndex()] || node.neighbors[Direction2.VERTICAL.getIndex()].active) {
            return false;
        }

        HexNode lateral = node.neighbors[Direction2.LATERAL.getIndex()];
        if (!lateral.linked[Direction2.VERTICAL.getIndex()]) {
            return false;
        }

        return !lateral.neighbors[Direction2.VERTICAL.getIndex()].active;
    }

    @Override
    public ShapePiece createOutcome(Direction2 direction, HexNode node, Random random) {
        node.active = true;
        node.neighbors[Direction2.LATERAL.getIndex()].active = true;
        node.neighbors[Direction2.VERTICAL.getIndex()].active = true;
        node.neighbors[Direction2.LATERAL.getIndex()].neighbors[Direction2.VERTICAL.getIndex()].active = true;
        return new BranchGenerator(direction, node, random);
    }

    TreeBranchRule(AccessMarker owner) {
        this();
    }
}

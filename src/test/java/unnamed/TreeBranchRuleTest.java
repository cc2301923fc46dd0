/*
 * Links HexNodes and checks TreeBranchRule's eligibility. With only an east neighbour, the node is
 * refused. Once the node has a cell above it and the east node has one above it too, the node is
 * eligible.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TreeBranchRuleTest {

    @Test
    void needsTheFreeCellsEastAboveAndAboveTheEastOne() {
        HexNode node = new HexNode(0);
        HexNode east = new HexNode(1);
        node.link(Direction2.EAST, east);
        // updateLinked is called after links change and before isEligible reads them.
        node.updateLinked();
        assertFalse(new TreeBranchRule(null).isEligible(node));

        HexNode up = new HexNode(2);
        HexNode eastUp = new HexNode(3);
        node.link(Direction2.UP, up);
        east.link(Direction2.UP, eastUp);
        node.updateLinked();
        // The east node gets a new link as well, so it is refreshed too.
        east.updateLinked();
        assertTrue(new TreeBranchRule(null).isEligible(node));
    }
}

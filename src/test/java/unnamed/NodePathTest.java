/*
 * Checks that a path built from an empty node array reports null as its final point, rather than
 * failing on the missing last node.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class NodePathTest {

    @Test
    void anEmptyPathHasNoFinalPoint() {
        assertNull(new NodePath(new PathNode[0]).getFinalPoint());
    }
}

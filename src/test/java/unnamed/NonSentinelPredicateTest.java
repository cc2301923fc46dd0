/*
 * Checks that the predicate refuses Direction2.UP while accepting DOWN and a horizontal side,
 * NORTH.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NonSentinelPredicateTest {
    @Test
    void hopperFacingTakesEverySideButUp() {
        NonSentinelPredicate facing = new NonSentinelPredicate();
        assertFalse(facing.apply(Direction2.UP));
        assertTrue(facing.apply(Direction2.DOWN));
        assertTrue(facing.apply(Direction2.NORTH));
    }
}

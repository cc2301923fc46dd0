/*
 * Checks that a rod evaluated with no holder scores 0, the not-cast value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The fishing rod's "cast" look. */
class ConditionalScorerTest {

    @Test
    void aRodDrawnWithoutHolderIsNotCast() {
        assertEquals(0.0F, new ConditionalScorer(null).evaluate(ItemStack.EMPTY, null, null));
    }
}

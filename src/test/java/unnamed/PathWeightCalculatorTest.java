package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The "being used" look of an item that is drawn up while in use. */
class PathWeightCalculatorTest {

    @Test
    void anItemDrawnWithoutHolderIsNotInUse() {
        // An empty stack with no holder or world gives 0, the value for not in use.
        assertEquals(0.0F, new PathWeightCalculator(null).evaluate(ItemStack.EMPTY, null, null));
    }
}

/*
 * Checks that clearing a composite of two 27-slot containers empties the items in both halves.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CompositeSequenceTest {
    @Test
    void clearingTheDoubleChestEmptiesBothHalves() {
        SimpleContainer first = new SimpleContainer("chest", false, 27);
        SimpleContainer second = new SimpleContainer("chest", false, 27);
        // Each half holds items, in slot 0 of the first and slot 3 of the second, so a clear that
        // reached only one half would leave the composite non-empty.
        first.setSlot(0, new ItemStack(Items.STRING, 5));
        second.setSlot(3, new ItemStack(Items.STRING, 2));
        CompositeSequence both = new CompositeSequence("large_chest", first, second);
        both.clear();
        assertTrue(both.isEmpty2());
    }
}

/*
 * Checks that taking from the crafting result slot always empties it, and that flushing with
 * nothing crafted throws nothing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The crafting result slot. */
class BoundedSlotCursorTest {

    private final InventoryBasic result = new InventoryBasic();
    /**
     * The first two arguments are null. Only the result inventory at index 0 is used.
     */
    private final BoundedSlotCursor slot = new BoundedSlotCursor(null, null, this.result, 0, 0, 0);

    @Test
    void takeItemsHandsOverTheWholeResult() {
        this.result.setSlot(0, new ItemStack(Items.POTION, 3));
        // Asking for 2 of a stack of 3 still hands over all 3 and leaves the slot empty.
        assertEquals(3, this.slot.takeItems(2).getCount());
        assertTrue(this.result.getSlot(0).isEmpty());
    }

    @Test
    void flushWithNothingCraftedAndNoRecipeDoesNothing() {
        // Neither an item nor a recipe is present, so flush must return without touching anything.
        assertDoesNotThrow(() -> this.slot.flush(new ItemStack(Items.POTION)));
    }
}

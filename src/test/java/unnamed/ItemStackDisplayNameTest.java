package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A stack without a name of its own shows the name its item gives it (as the spawn egg, skull and potion items override it). */
class ItemStackDisplayNameTest {
    @Test
    void unnamedStackShowsTheItemsName() {
        // The item overrides only getItemStackDisplayName, and the stack gets no name of its own.
        Item item = new Item() {
            @Override
            public String getItemStackDisplayName(ItemStack stack) {
                return "Named by the item";
            }
        };
        assertEquals("Named by the item", new ItemStack(item).getDisplayName());
    }
}

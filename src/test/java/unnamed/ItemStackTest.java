package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A named stack kept in a chest or a dropped item is saved with write and loaded from the compound again. */
class ItemStackTest {
    @Test
    void aSavedStackKeepsItsCustomName() {
        ItemStack named = new ItemStack(Items.BOOK).setDisplayName("Loot");

        // write fills the given compound, and the constructor taking a compound must read the name
        // back.
        ItemStack loaded = new ItemStack(named.write(new NbtCompound()));

        assertEquals("Loot", loaded.getDisplayName());
    }
}

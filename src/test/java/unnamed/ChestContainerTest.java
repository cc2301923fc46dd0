package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The chest menu: shift-clicking a chest stack that moves out entirely clears the chest slot; a player's stack fills the chest. */
class ChestContainerTest {

    @Test
    void fullyMovedChestStackClearsItsSlot() {
        PlayerInventory player = new PlayerInventory(null);
        SimpleContainer chest = new SimpleContainer("chest", false, 27);
        chest.setSlot(0, new ItemStack(Items.STRING, 5));
        new ChestContainer(player, chest, null).getChildValue(null, 0);
        // The emptied slot must hold the shared EMPTY instance itself, not a zero-count stack.
        assertSame(ItemStack.EMPTY, chest.getSlot(0));
        // A chest stack lands at the hotbar's last slot, player slot 8.
        assertSame(Items.STRING, player.getSlot(8).getItem());
    }

    @Test
    void playerStackFillsTheSameItemFirstThenAFreeChestSlot() {
        PlayerInventory player = new PlayerInventory(null);
        SimpleContainer chest = new SimpleContainer("chest", false, 27);
        chest.setSlot(3, new ItemStack(Items.STRING, 62));
        player.setSlot(0, new ItemStack(Items.STRING, 5));
        // menu order: chest 0-26, main inventory 27-53, hotbar 54-62
        new ChestContainer(player, chest, null).getChildValue(null, 54);
        // 62 + 2 tops slot 3 up to 64; the other 3 of the 5 go to the first free slot, 0.
        assertEquals(64, chest.getSlot(3).getCount());
        assertEquals(3, chest.getSlot(0).getCount());
        assertTrue(player.getSlot(0).isEmpty());
    }
}

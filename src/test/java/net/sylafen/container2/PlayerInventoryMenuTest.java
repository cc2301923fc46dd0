package net.sylafen.container2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ItemStack;
import unnamed.Items;
import unnamed.PlayerInventory;
import unnamed.SimpleContainer;

/** Shift-clicking the fuel out of the four-slot furnace menu puts it in the player's main inventory. */
class PlayerInventoryMenuTest {
    @Test
    void fuelGoesToTheMainInventory() {
        PlayerInventory player = new PlayerInventory(null);
        SimpleContainer furnace = new SimpleContainer("furnace", true, 4);
        PlayerInventoryMenu menu = new PlayerInventoryMenu(player, furnace);
        // menu order: input 0, fuel 1, output 2, extra input 3, main inventory 4-30, hotbar 31-39
        furnace.setSlot(1, new ItemStack(Items.primaryFuel, 3));

        // Menu slot 1 is the fuel; the stack that was moved is returned.
        ItemStack moved = menu.getChildValue(null, 1);

        assertEquals(3, moved.getCount());
        assertTrue(furnace.getSlot(1).isEmpty());
        // Menu slot 4 is player slot 9, the first free place in the main inventory.
        assertSame(Items.primaryFuel, player.getSlot(9).getItem());
        assertEquals(3, player.getSlot(9).getCount());
    }
}

package net.sylafen.container2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ItemStack;
import unnamed.Items;
import unnamed.PlayerInventory;

/** Shift-clicking in the four-slot brewing menu: a single bottle goes into a bottle slot, a stack of them to the hotbar. */
class InventoryContainerTest {
    private final PlayerInventory player = new PlayerInventory(null);
    private final PlayerInventory stand = new PlayerInventory(null);
    private final InventoryContainer menu = new InventoryContainer(this.player, this.stand);

    @Test
    void singleBottleFillsABottleSlotAndAStackGoesToTheHotbar() {
        // menu order: bottles 0-2, ingredient 3, main inventory 4-30, hotbar 31-39
        this.player.setSlot(0, new ItemStack(Items.POTION));
        // Menu slot 31 is the first hotbar slot, player slot 0; a single bottle goes to the first
        // bottle slot.
        this.menu.getChildValue(null, 31);
        assertSame(Items.POTION, this.stand.getSlot(0).getItem());
        assertTrue(this.player.getSlot(0).isEmpty());

        this.player.setSlot(9, new ItemStack(Items.POTION, 2));
        // Menu slot 4 is player slot 9; a stack of two skips the bottle slots and lands in the
        // first hotbar slot.
        this.menu.getChildValue(null, 4);
        assertEquals(2, this.player.getSlot(0).getCount());
        assertTrue(this.player.getSlot(9).isEmpty());
    }
}

/*
 * JUnit makes a new test instance for each test, so every test starts with empty inventories.
 * These are a player inventory and a second PlayerInventory serving as the menu's nine-slot grid,
 * joined by InventoryContainer. getChildValue(null, slot) performs the shift-click and returns the
 * stack taken, or ItemStack.EMPTY when nothing could move.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Shift-clicking in the nine-slot menu: stacks move between the menu's slots and the player's. */
class InventoryContainerTest {
    private final PlayerInventory player = new PlayerInventory(null);
    private final PlayerInventory grid = new PlayerInventory(null);
    private final InventoryContainer menu = new InventoryContainer(this.player, this.grid);

    @Test
    void hotbarStackMovesIntoTheGridOntoTheSameItemFirst() {
        // The 10 wheat first top up the 60 in grid slot 4 to 64, and the 6 left over go to the
        // first empty grid slot, 0.
        this.grid.setSlot(4, new ItemStack(Items.WHEAT, 60));
        this.player.setSlot(0, new ItemStack(Items.WHEAT, 10));
        // menu order: grid 0-8, main inventory 9-35, hotbar 36-44
        ItemStack moved = this.menu.getChildValue(null, 36);
        assertEquals(10, moved.getCount());
        assertEquals(64, this.grid.getSlot(4).getCount());
        assertEquals(6, this.grid.getSlot(0).getCount());
        assertTrue(this.player.getSlot(0).isEmpty());
    }

    @Test
    void gridStackGoesToTheHotbarEndFirstAndNothingMovesWhenAllIsFull() {
        this.grid.setSlot(0, new ItemStack(Items.SEEDS, 5));
        // Going the other way, the grid's stack lands in the hotbar's last slot, player slot 8,
        // first.
        this.menu.getChildValue(null, 0);
        assertEquals(5, this.player.getSlot(8).getCount());

        // All 36 player slots now hold full stacks of another item, so the 3 seeds find no room:
        // the call returns EMPTY and the grid keeps all 3.
        for (int i = 0; i < 36; ++i) {
            this.player.setSlot(i, new ItemStack(Items.STRING, 64));
        }
        this.grid.setSlot(1, new ItemStack(Items.SEEDS, 3));
        assertSame(ItemStack.EMPTY, this.menu.getChildValue(null, 1));
        assertEquals(3, this.grid.getSlot(1).getCount());
    }
}

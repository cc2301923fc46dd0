/*
 * Shift-clicks from the player's hotbar into a brewing stand whose slots come from a second
 * PlayerInventory. Each single bottle takes the next free bottle slot, powder goes whole into fuel
 * slot 4, and a stack of bottles moves within the player's own inventory.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Shift-clicking in the brewing stand's menu: bottles go one each into the bottle slots, powder into the fuel slot. */
class BrewingMenuTest {
    private final PlayerInventory player = new PlayerInventory(null);
    private final PlayerInventory stand = new PlayerInventory(null);
    /**
     * The stand reuses PlayerInventory only as storage for its five slots.
     */
    private final PlayerContainer2 menu = new PlayerContainer2(this.player, this.stand);

    @Test
    void singleBottlesFillTheBottleSlotsAndPowderTheFuelSlot() {
        // menu order: bottles 0-2, ingredient 3, fuel 4, main inventory 5-31, hotbar 32-40
        this.player.setSlot(0, new ItemStack(Items.POTION));
        this.player.setSlot(1, new ItemStack(Items.GLASS_BOTTLE));
        this.player.setSlot(2, new ItemStack(Items.BLAZE_POWDER, 5));
        // Menu slots 32 to 34 are hotbar slots, which hold player slots 0 to 2.
        this.menu.getChildValue(null, 32);
        this.menu.getChildValue(null, 33);
        this.menu.getChildValue(null, 34);
        assertSame(Items.POTION, this.stand.getSlot(0).getItem());
        assertSame(Items.GLASS_BOTTLE, this.stand.getSlot(1).getItem());
        // All five powders land in the fuel slot, and their player slot is left empty.
        assertEquals(5, this.stand.getSlot(4).getCount());
        assertTrue(this.player.getSlot(2).isEmpty());
    }

    @Test
    void aStackOfBottlesStaysWithThePlayer() {
        this.player.setSlot(0, new ItemStack(Items.POTION, 2));
        // The two-potion stack is not split into the bottle slots. It moves from the hotbar to the
        // first main-inventory slot, player slot 9.
        this.menu.getChildValue(null, 32);
        assertTrue(this.stand.getSlot(0).isEmpty());
        assertEquals(2, this.player.getSlot(9).getCount());
    }
}

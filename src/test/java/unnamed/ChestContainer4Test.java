package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The coloured box's menu: its 27 slots, then the player's main inventory, then the hotbar. */
class ChestContainer4Test {

    @Test
    void shiftClickMovesABoxStackToTheEndOfTheHotbar() {
        PlayerInventory player = new PlayerInventory(null);
        SimpleContainer box = new SimpleContainer("box", false, 27);
        box.setSlot(0, new ItemStack(Items.POTION));
        // Box slot 0 is menu slot 0; shift-clicking it moves the stack to the player, filling from
        // the hotbar's end, player slot 8.
        new ChestContainer4(player, box, null).getChildValue(null, 0);
        assertTrue(box.getSlot(0).isEmpty());
        assertSame(Items.POTION, player.getSlot(8).getItem());
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The chest menu: shift-clicking a chest stack that moves out entirely clears the chest slot. */
class ChestContainerTest {

    @Test
    void fullyMovedChestStackClearsItsSlot() {
        PlayerInventory player = new PlayerInventory(null);
        SimpleContainer chest = new SimpleContainer("chest", false, 27);
        chest.setSlot(0, new ItemStack(Items.STRING, 5));
        new ChestContainer(player, chest, null).getChildValue(null, 0);
        assertSame(ItemStack.EMPTY, chest.getSlot(0));
        assertSame(Items.STRING, player.getSlot(8).getItem());
    }
}

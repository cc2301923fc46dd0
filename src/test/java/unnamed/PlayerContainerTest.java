/*
 * Builds a PlayerContainer over a fresh PlayerInventory and a merchant stub whose methods do
 * nothing or return null, then moves a wheat stack out of the main inventory to check the stack
 * the move returns and where the wheat ends up.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Shift-clicking in the trading menu: a stack that only partly fits still counts as moved. */
class PlayerContainerTest {
    private static final World3 MERCHANT = new World3() {
        public void setOwner(EntityPlayer player) {}
        public EntityPlayer getOwner() { return null; }
        public RangeList getTarget(EntityPlayer player) { return null; }
        public void setTarget(RangeList target) {}
        public void handle(Current current) {}
        public void onUpdate(ItemStack stack) {}
        public Packet2 getContext() { return null; }
        public World getConfig() { return null; }
        public BlockPos2 newHandle() { return null; }
    };

    @Test
    void partlyMovedStackIsReported() {
        PlayerInventory player = new PlayerInventory(null);
        PlayerContainer menu = new PlayerContainer(player, MERCHANT, null);
        // Hotbar slots 0 to 8 get full string stacks, then slot 0 is replaced by 60 wheat, leaving
        // room for 4 there.
        for (int i = 0; i < 9; ++i) {
            player.setSlot(i, new ItemStack(Items.STRING, 64));
        }
        player.setSlot(0, new ItemStack(Items.WHEAT, 60));
        player.setSlot(9, new ItemStack(Items.WHEAT, 10));
        // menu order: trade slots 0-2, main inventory 3-29, hotbar 30-38
        assertEquals(10, menu.getChildValue(null, 3).getCount());
        // Only 4 of the 10 wheat fit on slot 0 (60 + 4 = 64) and every other hotbar slot is full
        // of string, so 6 stay in slot 9 while the returned stack still counts 10.
        assertEquals(64, player.getSlot(0).getCount());
        assertEquals(6, player.getSlot(9).getCount());
    }
}

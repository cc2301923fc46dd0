/*
 * Builds a client, sizes the chest screen at 400 by 300, and checks the panel's height, its
 * centred position, and the hit test on the first slot.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The chest screen centres a panel sized to the chest's rows, and finds its slots under the mouse there. */
class DialogScreenTest {
    @Test
    void panelIsSizedToTheChestAndSlotsAreFoundWhereItIsDrawn() {
        // Building the client makes it the instance that GameClient.getInstance hands to setSize
        // below.
        new GameClient(new String[0]);
        PlayerInventory chest = new PlayerInventory(null);
        int rows = chest.getSize() / 9;
        DialogScreen screen = new DialogScreen(new PlayerInventory(null), chest);
        screen.setSize(GameClient.getInstance(), 400, 300);

        // The panel is 114 pixels plus 18 for each row of 9 slots; it is 176 wide, so on a
        // 400-wide screen leftPos is (400 - 176) / 2 = 112.
        assertEquals(114 + rows * 18, screen.ySize);
        assertEquals((400 - 176) / 2, screen.leftPos);
        assertEquals((300 - screen.ySize) / 2, screen.topPos);

        Slot first = screen.inventorySlots.getChild(0);
        // The slot's position counts from the panel, so a point 4 pixels into the slot past the
        // panel offset hits it, while the same point without the offset misses.
        assertTrue(screen.isHovering(first.x, first.y, 16, 16, screen.leftPos + 8 + 4, screen.topPos + 18 + 4));
        assertFalse(screen.isHovering(first.x, first.y, 16, 16, 8 + 4, 18 + 4));
    }
}

/*
 * Checks that a press on a RealmsButtonWrapper returns true and passes the mouse coordinates
 * unchanged to the wrapped button's clicked method.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.realms.RealmsButton;
import org.junit.jupiter.api.Test;

class RealmsButtonWrapperTest {

    @Test
    void aPressIsHandedToTheWrappedButton() {
        int[] click = new int[2];
        RealmsButton button = new RealmsButton() {
            @Override
            public void clicked(int mouseX, int mouseY) {
                click[0] = mouseX;
                click[1] = mouseY;
            }
        };
        // A null client is enough here; the array records what clicked received.
        assertTrue(new RealmsButtonWrapper(button, 1, 10, 20, "Play", 100, 20).mousePressed(null, 15, 25));
        assertArrayEquals(new int[] {15, 25}, click);
    }
}

/*
 * Supplies a rectangle for a screen at two indices, labels for a button up to a maximum, and an
 * enabled flag.
 */
package unnamed;

import java.awt.Rectangle;

public interface BoundsProvider {
    Rectangle getBounds(Screen w, int i, int j);

    String[] getLabels(Button w, int max);

    boolean isEnabled();
}

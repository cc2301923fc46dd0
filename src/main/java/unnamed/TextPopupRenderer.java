/*
 * Draws a hover popup of text lines for the slot under the mouse once the pointer has stayed in
 * one small area long enough. render does anything only while FlowFlags is set. lastX, lastY and
 * lastUpdate carry state between calls, so it must be called repeatedly with the current mouse
 * position. The bounds provider supplies the box, the wrapped labels and whether a border is
 * drawn.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

public class TextPopupRenderer {
    private Screen context;
    private BoundsProvider metrics;
    private int lastX = 0, lastY = 0;
    private long lastUpdate = 0;
    private static final String truncationSuffix = "";

    public TextPopupRenderer(Screen context, BoundsProvider metrics) {
        this.context = context;
        this.metrics = metrics;
    }

    public void render(int mouseX, int mouseY, List items) {
        if (FlowFlags.isSet()) {
            int deltaX = Math.abs(mouseX - lastX);
            int deltaY = Math.abs(mouseY - lastY);
            int threshold = 5;

            // A move of more than 5 pixels on either axis resets the anchor and the timer. For
            // example, going from (100,100) to (106,100) restarts the wait.
            if (deltaX > threshold || deltaY > threshold) {
                lastX = mouseX;
                lastY = mouseY;
                lastUpdate = System.currentTimeMillis();
                return;
            }

            int delayMs = 700;
            // The popup appears only after 700 ms without such a move.
            if ((System.currentTimeMillis() < lastUpdate + delayMs))
                return;

            Button slot = SlotLocator.findSlotAt(mouseX, mouseY, items);
            if (slot == null)
                return;

            Rectangle bounds = metrics.getBounds(context, mouseX, mouseY);
            String[] lines = metrics.getLabels(slot, bounds.width);
            if (lines == null)
                return;

            // At most eight lines are kept, and the last kept line gets the truncation suffix.
            if (lines.length > 8) {
                lines = Arrays.copyOf(lines, 8);
                lines[lines.length - 1] = lines[lines.length - 1] + truncationSuffix;
            }

            // The border is drawn only when the bounds provider enables it, before the background.
            if (metrics.isEnabled())
                drawBorder(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, -528449408);
            GuiRenderer.drawColoredRect(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, -536870912);

            for (int i = 0; i < lines.length; ++i) {
                int textColor = lines[i].endsWith("") ? 16719904 : 0xDDDDDD;
                // Lines start 5 pixels inside the box and are 11 pixels apart, so line index 2
                // sits at bounds.y + 27.
                GameClient.getInstance().textRenderer.drawString(lines[i], (float) (bounds.x + 5), (float) (bounds.y + 5 + i * 11), textColor);
            }
        }
    }

    /**
     * Draws four 1-pixel strips just outside the rectangle, leaving the outer corner pixels
     * undrawn.
     */
    private void drawBorder(int x1, int y1, int x2, int y2, int color) {
        GuiRenderer.drawColoredRect(x1, y1 - 1, x2, y1, color);
        GuiRenderer.drawColoredRect(x1, y2, x2, y2 + 1, color);
        GuiRenderer.drawColoredRect(x1 - 1, y1, x1, y2, color);
        GuiRenderer.drawColoredRect(x2, y1, x2 + 1, y2, color);
    }
}

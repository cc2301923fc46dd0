package unnamed;

import app.geometry.EntryButton;

import java.awt.Rectangle;

/**
 * The tooltip of the shader option screens: the lines stored for the option under the mouse (as
 * for the other option screens, under its key, here the option's name), in a box above or below
 * the options, away from the mouse.
 */
public class PopupTextSource implements BoundsProvider {
    @Override
    public Rectangle getBounds(Screen screen, int mouseX, int mouseY) {
        int left = screen.width / 2 - 150;
        int top = screen.height / 6 - 7;
        // When the mouse is at most 98 below the top, the box moves 105 down. Example: height 120
        // gives top 13; mouse y 100 moves the box to 118.
        if (mouseY <= top + 98) {
            top += 105;
        }
        return new Rectangle(left, top, 300, 94);
    }

    @Override
    public String[] getLabels(Button button, int maxWidth) {
        if (!(button instanceof EntryButton)) {
            // Any other button has no lines.
            return null;
        }
        return LabelLayout.lookupNumbered(((EntryButton) button).getSetting().getName());
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}

package net.sylafen.keyhud;

import org.lwjgl.input.Mouse;

import unnamed.FontRenderer;
import unnamed.GameClient;
import unnamed.KeyBinding;
import unnamed.Screen;

/**
 * A mouse button of the key display: a box at its place in the display that fills with the display's colour
 * while the button is held.
 */
public class Marker
{
    /**
     * Wider than a key square; the height is KeyIndicator.SIZE.
     */
    private static final int WIDTH = 34;
    private final int button;
    private final int offsetX;
    private final int offsetY;

    public Marker(final int button, final int offsetX, final int offsetY)
    {
        this.button = button;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void render(final int x, final int y, final int color)
    {
        final int left = x + this.offsetX;
        final int top = y + this.offsetY;
        // KeyBinding is asked for button - 100, so button 0 is checked as code -100.
        final boolean down = KeyBinding.isDown(this.button - 100);
        Screen.drawRect(left, top, left + WIDTH, top + KeyIndicator.SIZE, down ? color | 0xFF000000 : 0x66000000);
        // Mouse.getButtonName gives null for a button it does not know.
        final String name = Mouse.getButtonName(this.button);
        final FontRenderer font = GameClient.getInstance().fontRenderer;
        // (34 - text width) / 2 centres the label across the box.
        font.drawString(name == null ? "" : name, left + (WIDTH - font.getStringWidth(name)) / 2, top + (KeyIndicator.SIZE - 8) / 2, down ? 0xFF000000 : color);
    }
}

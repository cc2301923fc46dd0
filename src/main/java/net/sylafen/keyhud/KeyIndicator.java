package net.sylafen.keyhud;

import org.lwjgl.input.Keyboard;

import unnamed.FontRenderer;
import unnamed.GameClient;
import unnamed.KeyBinding;
import unnamed.Screen;

/**
 * A key of the key display: a square at its place in the display that fills with the display's colour
 * while the key is held.
 */
public class KeyIndicator
{
    /**
     * Side of the square in pixels; Marker uses it as its height.
     */
    static final int SIZE = 22;
    private final int keyCode;
    private final int offsetX;
    private final int offsetY;

    public KeyIndicator(final int keyCode, final int offsetX, final int offsetY)
    {
        this.keyCode = keyCode;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void render(final int x, final int y, final int color)
    {
        final int left = x + this.offsetX;
        final int top = y + this.offsetY;
        final boolean down = KeyBinding.isDown(this.keyCode);
        // Held keys use the display's colour made opaque; released keys use translucent black.
        Screen.drawRect(left, top, left + SIZE, top + SIZE, down ? color | 0xFF000000 : 0x66000000);
        // Codes of 0 or below have no key name, so the square stays blank.
        final String name = this.keyCode > 0 ? Keyboard.getKeyName(this.keyCode) : "";
        final FontRenderer font = GameClient.getInstance().fontRenderer;
        // Centres the text; (22 - 8) / 2 = 7 fits text 8 pixels high.
        font.drawString(name, left + (SIZE - font.getStringWidth(name)) / 2, top + (SIZE - 8) / 2, down ? 0xFF000000 : color);
    }
}

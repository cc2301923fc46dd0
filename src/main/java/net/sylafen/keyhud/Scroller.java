package net.sylafen.keyhud;

import org.lwjgl.input.Mouse;

import unnamed.Screen;

/**
 * The mouse wheel of the key display: a bar at its place in the display that fills with the display's colour in
 * the frames where the wheel turned.
 */
public class Scroller
{
    /**
     * A flat bar, 70 by 8 pixels.
     */
    private static final int WIDTH = 70;
    private static final int HEIGHT = 8;
    private final int offsetX;
    private final int offsetY;

    public Scroller(final int offsetX, final int offsetY)
    {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void render(final int x, final int y, final int color)
    {
        // getDWheel reports the turn since its last call, so this read takes it from any other
        // reader; without a mouse nothing has turned.
        final boolean turned = Mouse.isCreated() && Mouse.getDWheel() != 0;
        final int left = x + this.offsetX;
        final int top = y + this.offsetY;
        Screen.drawRect(left, top, left + WIDTH, top + HEIGHT, turned ? color | 0xFF000000 : 0x66000000);
    }
}

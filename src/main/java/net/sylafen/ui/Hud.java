package net.sylafen.ui;

import org.lwjgl.opengl.GL11;

import unnamed.Screen;

/**
 * Draws the parts of the client's own menus: the fill behind a menu, its backdrop and its panels.
 * The menus call each part under several names.
 */
public final class Hud
{
    private static final int BACKDROP_TOP = 0x60101010;
    private static final int BACKDROP_BOTTOM = 0xA0101010;
    private static final int PANEL = 0xC0181B20;
    private static final int PANEL_BORDER = 0xFF1E1E1E;

    private Hud()
    {
    }

    /** Fills the whole screen with one colour. */
    public static void fillScreen(final int width, final int height, final int color)
    {
        Screen.drawRect(0, 0, width, height, color);
    }

    /**
     * Same as fillScreen.
     */
    public static void drawTint(final int width, final int height, final int color)
    {
        fillScreen(width, height, color);
    }

    /**
     * Same as fillScreen.
     */
    public static void drawWidget(final int width, final int height, final int color)
    {
        fillScreen(width, height, color);
    }

    /**
     * Same as fillScreen.
     */
    public static void drawOverlay(final int width, final int height, final int color)
    {
        fillScreen(width, height, color);
    }

    /**
     * Same as fillScreen.
     */
    public static void drawBackground(final int width, final int height, final int color)
    {
        fillScreen(width, height, color);
    }

    /** Darkens the screen behind a menu, more towards the bottom. */
    public static void drawBorders(final int width, final int height)
    {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Smooth shading blends the top colour down into the bottom colour.
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        // Both top corners take BACKDROP_TOP and both bottom corners BACKDROP_BOTTOM, so the shade
        // changes only from top to bottom.
        color(BACKDROP_TOP);
        GL11.glVertex2i(width, 0);
        GL11.glVertex2i(0, 0);
        color(BACKDROP_BOTTOM);
        GL11.glVertex2i(0, height);
        GL11.glVertex2i(width, height);
        GL11.glEnd();
        // Puts back flat shading, no blending and texturing on.
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /**
     * Same as drawBorders; the two-argument forms take no colour.
     */
    public static void drawWidget(final int width, final int height)
    {
        drawBorders(width, height);
    }

    /**
     * Same as drawBorders.
     */
    public static void drawOverlay(final int width, final int height)
    {
        drawBorders(width, height);
    }

    /**
     * Same as drawBorders.
     */
    public static void drawBackground(final int width, final int height)
    {
        drawBorders(width, height);
    }

    /** Draws a framed panel; a highlighted one has an accent frame. */
    public static void drawPanel(final int left, final int top, final int right, final int bottom, final boolean highlighted)
    {
        // The frame reaches one pixel past the panel on every side, and the panel covers all but
        // that edge; the accent is made opaque.
        Screen.drawRect(left - 1, top - 1, right + 1, bottom + 1, highlighted ? Palette.accentRed | 0xFF000000 : PANEL_BORDER);
        Screen.drawRect(left, top, right, bottom, PANEL);
    }

    public static void drawCheckbox(final int left, final int top, final int right, final int bottom, final boolean highlighted)
    {
        // Same as drawPanel.
        drawPanel(left, top, right, bottom, highlighted);
    }

    /** Draws a plain panel without a frame. */
    public static void drawBox(final int left, final int top, final int right, final int bottom)
    {
        Screen.drawRect(left, top, right, bottom, PANEL);
    }

    private static void color(final int argb)
    {
        // Splits ARGB into bytes: 0xA0101010 gives red, green and blue 0x10 and alpha 0xA0.
        GL11.glColor4ub((byte) (argb >> 16), (byte) (argb >> 8), (byte) argb, (byte) (argb >>> 24));
    }
}

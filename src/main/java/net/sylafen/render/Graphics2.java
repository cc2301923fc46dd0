/*
 * Draws a textured quad whose texture coordinates span exactly one texture width and height,
 * offset by u and v pixels taken as fractions of the rectangle's own size.
 */
package net.sylafen.render;

import org.lwjgl.opengl.GL11;

/**
 * Draws the whole bound texture over a rectangle, shifted by u and v pixels.
 */
public final class Graphics2
{
    private Graphics2()
    {
    }

    public static void drawTexturedRect(final float x, final float y, final double u, final double v, final float width, final float height)
    {
        // For example, u = 16 with width 32 gives u0 = 0.5 and u1 = 1.5, so the image starts
        // halfway across.
        final double u0 = u / width;
        final double v0 = v / height;
        final double u1 = (u + width) / width;
        final double v1 = (v + height) / height;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2d(u0, v1);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2d(u1, v1);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2d(u1, v0);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2d(u0, v0);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    /**
     * Same as drawTexturedRect.
     */
    public static void drawTexture(final float x, final float y, final double u, final double v, final float width, final float height)
    {
        drawTexturedRect(x, y, u, v, width, height);
    }
}

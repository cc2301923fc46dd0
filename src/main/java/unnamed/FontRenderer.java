/*
 * Builds a glyph texture on first use by drawing characters 32 to 255 with the platform font into
 * a 16 by 16 grid, recording each one's advance width. The measuring methods sum those widths, and
 * the wrapping methods build on the measuring ones. renderString draws one textured quad per
 * character, tinted by the colour. Every public entry point that measures or draws calls load
 * first, so the texture and width table exist before use.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Draws and measures the client's text. The glyphs of the 256 first characters are laid out once in a
 * 16 x 16 grid texture, drawn from the platform's sans-serif font.
 */
public class FontRenderer
{
    /**
     * Side in pixels of one glyph cell; the grid is 16 cells each way, so the texture is 256 by
     * 256 pixels.
     */
    private static final int CELL = 16;
    public int FONT_HEIGHT = 9;
    /** The height of a line under the names some callers read. */
    public int fontHeight = 9;
    public int lineHeight = 9;
    /**
     * Advance width for each code below 256, filled by load; codes 0 to 31 are never drawn and
     * stay 0, so they take no space.
     */
    private final int[] charWidth = new int[256];
    /**
     * -1 until load has built the texture; any other value means load has already run and is
     * skipped.
     */
    private int textureId = -1;

    public int getStringWidth(final String text)
    {
        if (text == null)
        {
            return 0;
        }
        // The width table is only filled by load, so it has to run before any width is summed.
        this.load();
        int width = 0;
        for (int i = 0; i < text.length(); ++i)
        {
            width += this.widthOf(text.charAt(i));
        }
        return width;
    }

    public int getWidth(final String text)
    {
        return this.getStringWidth(text);
    }

    public int getCharWidth(final char c)
    {
        this.load();
        return this.widthOf(c);
    }

    /** The longest start of the text, or with reverse the longest end, that fits in the width. */
    public String trimStringToWidth(final String text, final int width, final boolean reverse)
    {
        final StringBuilder kept = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); ++i)
        {
            final char c = text.charAt(reverse ? text.length() - 1 - i : i);
            used += this.getCharWidth(c);
            // Stops at the first character that overflows, so with width 10 and characters 6 wide
            // only one is kept; reverse walks from the end, and the kept text is flipped back
            // before returning.
            if (used > width)
            {
                break;
            }
            kept.append(c);
        }
        return reverse ? kept.reverse().toString() : kept.toString();
    }

    /** Breaks the text into lines no wider than the width, between words where it can and at line breaks. */
    public List<String> wrapFormattedText(final String text, final int width)
    {
        final List<String> lines = new ArrayList<>();
        for (final String paragraph : text.split("\n", -1))
        {
            String line = "";
            for (final String word : paragraph.split(" ", -1))
            {
                final String joined = line.isEmpty() ? word : line + " " + word;
                // An empty line always takes the word, so a word wider than the limit still gets a
                // line of its own and is cut apart by the loop below.
                if (line.isEmpty() || this.getStringWidth(joined) <= width)
                {
                    line = joined;
                    continue;
                }
                lines.add(line);
                line = word;
            }
            // Cuts an overlong line by width; when not even the first character fits, one
            // character is taken anyway so the line keeps shrinking, and a single leftover
            // character is kept even if it is too wide.
            while (this.getStringWidth(line) > width && line.length() > 1)
            {
                final String head = this.trimStringToWidth(line, width, false);
                final String part = head.isEmpty() ? line.substring(0, 1) : head;
                lines.add(part);
                line = line.substring(part.length());
            }
            lines.add(line);
        }
        return lines;
    }

    private int widthOf(final char c)
    {
        // Codes from 256 up are measured as '?', matching the character renderString draws for
        // them.
        return c < 256 ? this.charWidth[c] : this.charWidth['?'];
    }

    public int drawString(final String text, final int x, final int y, final int color)
    {
        return this.drawString(text, (float) x, (float) y, color);
    }

    public int drawStringWithShadow(final String text, final float x, final float y, final int color)
    {
        // The shadow is drawn first, one pixel right and down; masking with 0xFCFCFC before
        // shifting right by 2 stops bits spilling between channels, so 0xFFFFFF becomes 0x3F3F3F,
        // a quarter as bright, with the alpha byte kept.
        this.renderString(text, x + 1.0F, y + 1.0F, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        return this.renderString(text, x, y, color);
    }

    public int drawString(final String text, final float x, final float y, final int color)
    {
        return this.renderString(text, x, y, color);
    }

    private int renderString(final String text, final float x, final float y, final int color)
    {
        if (text == null)
        {
            return 0;
        }
        this.load();
        // When the top six alpha bits are zero (alpha below 4) the text is drawn opaque, so a
        // plain 0xRRGGBB colour with no alpha still shows.
        final int alpha = (color & 0xFC000000) == 0 ? 255 : color >>> 24;
        GlStateManager.enableTexture();
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlStateManager.bindTexture(this.textureId);
        GlStateManager.color4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, alpha / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        float posX = x;
        for (int i = 0; i < text.length(); ++i)
        {
            final char c = text.charAt(i) < 256 ? text.charAt(i) : '?';
            // Grid position in sixteenths of the texture: column c % 16, row c / 16, so 'A' (65)
            // is column 1, row 4.
            final float u = (c % 16) / 16.0F;
            final float v = (c / 16) / 16.0F;
            final float size = 1.0F / 16.0F;
            GL11.glTexCoord2f(u, v);
            // Each quad is a full 16-pixel cell raised 3 pixels, while the pen advances only by
            // the glyph width, so neighbouring quads overlap.
            GL11.glVertex2f(posX, y - 3);
            GL11.glTexCoord2f(u, v + size);
            GL11.glVertex2f(posX, y - 3 + CELL);
            GL11.glTexCoord2f(u + size, v + size);
            GL11.glVertex2f(posX + CELL, y - 3 + CELL);
            GL11.glTexCoord2f(u + size, v);
            GL11.glVertex2f(posX + CELL, y - 3);
            posX += this.widthOf(c);
        }
        GL11.glEnd();
        GlStateManager.disableBlend();
        // The pen's x after the last character, truncated to int.
        return (int) posX;
    }

    private void load()
    {
        if (this.textureId != -1)
        {
            return;
        }
        final BufferedImage image = new BufferedImage(CELL * 16, CELL * 16, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
        g.setColor(Color.WHITE);
        final FontMetrics metrics = g.getFontMetrics();
        for (int c = 32; c < 256; ++c)
        {
            g.drawString(String.valueOf((char) c), (c % 16) * CELL, (c / 16) * CELL + metrics.getAscent());
            // Each width is the font's advance plus one pixel of spacing between glyphs.
            this.charWidth[c] = metrics.charWidth((char) c) + 1;
        }
        g.dispose();
        final int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        final ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
        for (final int pixel : pixels)
        {
            // Every texel is white with the drawn pixel's alpha, so the colour set by color4f
            // alone decides the glyph's colour.
            buffer.put((byte) 255).put((byte) 255).put((byte) 255).put((byte) (pixel >>> 24));
        }
        // Sets the limit to the bytes written and rewinds, so glTexImage2D reads the whole image
        // from the start.
        buffer.flip();
        this.textureId = GL11.glGenTextures();
        GlStateManager.bindTexture(this.textureId);
        // Nearest filtering keeps each glyph pixel hard-edged rather than blurred when scaled.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), image.getHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
    }
}

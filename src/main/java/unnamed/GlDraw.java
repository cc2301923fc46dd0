/*
 * Turns ARGB pixel arrays into texture data through GlStateManager and direct GL calls, and reads
 * images into such arrays. allocateTexture binds the texture and reserves its levels; uploadPixels
 * binds and writes the base level; uploadTextureMipmap writes into whatever texture is already
 * bound, so a bind must come first. generateMipmapData builds the smaller levels that
 * uploadTextureMipmap expects, one array per level. Every upload goes through uploadSubImage,
 * which sets filtering and wrapping and then streams rows through one shared static buffer,
 * overwriting it on each call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Texture uploads: allocating texture storage, writing ARGB pixels (and their mipmap levels) into
 * it, and reading images.
 */
public final class GlDraw {
    /**
     * Staging buffer shared by all uploads; uploadSubImage sends rows in chunks sized to fit its
     * 4194304 ints.
     */
    private static final IntBuffer DATA_BUFFER = BufferUtil.createIntBuffer(4194304);

    private GlDraw() {
    }

    public static int genTexture() {
        return GlStateManager.genTexture();
    }

    public static void deleteTexture(int textureId) {
        GlStateManager.deleteTexture(textureId);
    }

    public static void allocateTexture(int textureId, int width, int height) {
        allocateTexture(textureId, 0, width, height);
    }

    /** Binds the texture and reserves storage for the base level and mipmapLevels smaller ones. */
    public static void allocateTexture(int textureId, int mipmapLevels, int width, int height) {
        GlStateManager.bindTexture(textureId);
        // With a negative mipmapLevels the level parameters are skipped and the loop below runs
        // zero times, so no storage is reserved.
        if (mipmapLevels >= 0) {
            GlStateManager.texParameteri(3553, 33085, mipmapLevels);
            GlStateManager.texParameteri(3553, 33082, 0);
            GlStateManager.texParameteri(3553, 33083, mipmapLevels);
            GlStateManager.texParameterf(3553, 34049, 0.0F);
        }
        // Each level halves both sides by shifting, e.g. 256x64 with 2 levels reserves 256x64,
        // 128x32 and 64x16.
        for (int level = 0; level <= mipmapLevels; ++level) {
            GlStateManager.texImage2D(3553, level, 6408, width >> level, height >> level, 0, 32993, 33639, null);
        }
    }

    /** Uploads ARGB pixels of a whole texture to the bound texture's base level. */
    public static void uploadPixels(int textureId, int[] pixels, int width, int height) {
        GlStateManager.bindTexture(textureId);
        // Base level at the origin, with no blur, no clamping and no mipmap filtering.
        uploadSubImage(0, pixels, width, height, 0, 0, false, false, false);
    }

    /** Uploads each level of data at (originX >> level, originY >> level) of the bound texture. */
    public static void uploadTextureMipmap(int[][] data, int width, int height, int originX, int originY, boolean blur, boolean clamp) {
        for (int level = 0; level < data.length; ++level) {
            // The mipmap flag is true whenever more than one level is passed, which switches
            // setFiltering to its mipmapped minification value.
            uploadSubImage(level, data[level], width >> level, height >> level, originX >> level, originY >> level, blur, clamp, data.length > 1);
        }
    }

    /**
     * Builds mipmap levels below data[0] by mixing each 2x2 block of the level above, weighted by alpha; a level
     * stops shrinking a dimension at one pixel.
     */
    public static int[][] generateMipmapData(int mipmapLevels, int width, int[][] data) {
        // Levels already present and non-null in data are kept as they are; only missing ones are
        // computed from the level above.
        int[][] levels = new int[mipmapLevels + 1][];
        levels[0] = data[0];
        for (int level = 1; level <= mipmapLevels; ++level) {
            if (level < data.length && data[level] != null) {
                levels[level] = data[level];
                continue;
            }
            int[] above = levels[level - 1];
            int aboveWidth = Math.max(1, width >> (level - 1));
            // The level above's height comes from its array length: width 16 at level 2 gives
            // aboveWidth 8, and a 64-pixel array gives aboveHeight 8, so this level is 4x4.
            int aboveHeight = Math.max(1, above.length / aboveWidth);
            int levelWidth = Math.max(1, aboveWidth >> 1);
            int levelHeight = Math.max(1, aboveHeight >> 1);
            int[] pixels = new int[levelWidth * levelHeight];
            for (int y = 0; y < levelHeight; ++y) {
                for (int x = 0; x < levelWidth; ++x) {
                    // Clamping to the last column and row repeats edge pixels once the level above
                    // is one pixel wide or tall; aboveWidth 1 gives x0 = x1 = 0.
                    int x0 = Math.min(x * 2, aboveWidth - 1);
                    int x1 = Math.min(x * 2 + 1, aboveWidth - 1);
                    int y0 = Math.min(y * 2, aboveHeight - 1);
                    int y1 = Math.min(y * 2 + 1, aboveHeight - 1);
                    pixels[y * levelWidth + x] = ColorMixer.mixColors(above[y0 * aboveWidth + x0], above[y0 * aboveWidth + x1], above[y1 * aboveWidth + x0], above[y1 * aboveWidth + x1]);
                }
            }
            levels[level] = pixels;
        }
        return levels;
    }

    public static void setFiltering(boolean blur, boolean mipmap) {
        // One of four minification values picked by blur and mipmap together; magification below
        // depends on blur alone.
        int min = blur ? (mipmap ? 9987 : 9729) : (mipmap ? 9986 : 9728);
        GlStateManager.texParameteri(3553, 10241, min);
        GlStateManager.texParameteri(3553, 10240, blur ? 9729 : 9728);
    }

    public static void setClamped(boolean clamp) {
        int wrap = clamp ? 10496 : 10497;
        GlStateManager.texParameteri(3553, 10242, wrap);
        GlStateManager.texParameteri(3553, 10243, wrap);
    }

    /** The pixels (ARGB, row by row) of the picture the resource manager holds under this name. */
    public static int[] loadBytes(Finder2 finder, NamespacedId location) throws IOException {
        // readBufferedImage closes the stream itself once the image is read.
        BufferedImage image = readBufferedImage(finder.find(location).getInputStream());
        int width = image.getWidth();
        int height = image.getHeight();
        // getRGB fills the array row by row with stride width, so index y * width + x holds pixel
        // (x, y).
        return image.getRGB(0, 0, width, height, null, 0, width);
    }

    public static BufferedImage readBufferedImage(InputStream in) throws IOException {
        try {
            return ImageIO.read(in);
        } finally {
            // Runs even when ImageIO.read throws, so the stream is closed either way.
            in.close();
        }
    }

    private static void uploadSubImage(int level, int[] pixels, int width, int height, int originX, int originY, boolean blur, boolean clamp, boolean mipmap) {
        // Rows that fit the staging buffer at once: a 4096-wide image gives 1024 rows, so a
        // 4096x4096 upload takes four chunks.
        int rowsPerChunk = Math.max(1, 4194304 / width);
        setFiltering(blur, mipmap);
        setClamped(clamp);
        for (int row = 0; row < height; row += rowsPerChunk) {
            int rows = Math.min(rowsPerChunk, height - row);
            // clear, put, flip in that order: put advances the position, and flip sets the limit
            // to the pixels just written and rewinds, so GL reads exactly this chunk.
            DATA_BUFFER.clear();
            DATA_BUFFER.put(pixels, row * width, width * rows);
            DATA_BUFFER.flip();
            // The BGRA format with reversed 8-8-8-8 packing reads each ARGB int as one pixel
            // without swapping bytes; originY + row places each chunk below the last.
            GL11.glTexSubImage2D(3553, level, originX, originY + row, width, rows, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, DATA_BUFFER);
        }
    }
}

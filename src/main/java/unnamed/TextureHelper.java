package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Small texture chores of the sprites: scaling an image to a sprite's width, and the parameters of
 * a texture a sprite draws into alone.
 */
public final class TextureHelper {
    private TextureHelper() {
    }

    /** The image scaled to the width, its height in the same ratio; the image itself where it has that width. */
    public static BufferedImage scaleToWidth(BufferedImage image, int width) {
        if (image.getWidth() == width) {
            return image;
        }
        // The height keeps the ratio and is at least 1; e.g. 64x32 scaled to width 16 gives 16x8.
        int height = Math.max(1, image.getHeight() * width / image.getWidth());
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = scaled.createGraphics();
        // Nearest neighbour keeps pixel edges sharp when scaling.
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        graphics.drawImage(image, 0, 0, width, height, null);
        // The graphics are released once drawing is done.
        graphics.dispose();
        return scaled;
    }

    /** Sharp, repeating sampling for the bound texture. */
    public static void initTextureParameters() {
        GlDraw.setFiltering(false, false);
        GlDraw.setClamped(false);
    }

    public static void bindTexture(int textureId) {
        GlStateManager.bindTexture(textureId);
    }
}

package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Brings a fetched skin to the square 64 by 64 layout the player model is drawn from: a skin of the
 * older half-height layout keeps its top half, and the lower half stays clear.
 */
public class SkinImageConverter implements ImageFilter {
    private static final int SIZE = 64;

    @Override
    public BufferedImage apply(BufferedImage image) {
        // A new ARGB image starts fully transparent, so any area the source does not cover stays
        // clear.
        BufferedImage skin = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = skin.getGraphics();
        // The source is drawn at 0, 0 unscaled: a 64 by 32 skin fills the top half, and anything
        // past 64 is cut off.
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return skin;
    }

    /** Nothing waits for a default skin to arrive. */
    @Override
    public void reset() {
    }
}

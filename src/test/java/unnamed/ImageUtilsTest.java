/*
 * Checks that padToPowerOfTwo grows a 200 by 40 image to the next powers of two, 256 by 128.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ImageUtilsTest {
    @Test
    void padsUntilTheImageFits() {
        BufferedImage padded = ImageUtils.padToPowerOfTwo(new BufferedImage(200, 40, BufferedImage.TYPE_INT_ARGB));
        assertEquals(256, padded.getWidth());
        assertEquals(128, padded.getHeight());
    }
}

/*
 * Contract for a resettable transform that maps one buffered image to another.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageFilter {

	BufferedImage apply(BufferedImage image);

	void reset();
}

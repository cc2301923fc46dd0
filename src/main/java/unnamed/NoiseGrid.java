/*
 * Fills a width-by-height area, row by row, with 1 where a draw of nextBounded(10) after mixing in
 * the cell's coordinates is 0, and 0 elsewhere.
 */
package unnamed;

public class NoiseGrid extends RandomSource {
    public NoiseGrid(long seed) {
        super(seed);
    }

    @Override
    public int[] nextQuad(int xStart, int yStart, int width, int height) {
        int[] buf = ArrayPool2.allocate(width * height);

        for (int mask = 0; mask < height; ++mask) {
            for (int off = 0; off < width; ++off) {
                // The cell's absolute coordinates are mixed in before its draw.
                mixIn((long) (xStart + off), (long) (yStart + mask));
                int n = off + mask * width;
                int word = nextBounded(10);
                buf[n] = word == 0 ? 1 : 0;
            }
        }

        // Mark the world origin when it falls inside the requested area
        if (xStart > -width && xStart <= 0 && yStart > -height && yStart <= 0) {
            // The origin sits at offset (-xStart, -yStart); with xStart -2, yStart -1 and width 4,
            // the index is 2 + 4 = 6.
            buf[-xStart + -yStart * width] = 1;
        }

        return buf;
    }
}

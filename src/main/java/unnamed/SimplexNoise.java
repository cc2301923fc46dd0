package unnamed;

import java.util.Random;

/**
 * Two-dimensional simplex noise over a permutation table shuffled from the given Random, with a
 * random offset so that two instances from one seed differ.
 */
public class SimplexNoise {
    private static final int[][] GRADIENTS = {
        {1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {1, 0}, {-1, 0},
        {0, 1}, {0, -1}, {0, 1}, {0, -1}};
    /**
     * For two dimensions, SKEW is about 0.366 and UNSKEW about 0.211.
     */
    private static final double SKEW = 0.5D * (Math.sqrt(3.0D) - 1.0D);
    private static final double UNSKEW = (3.0D - Math.sqrt(3.0D)) / 6.0D;

    /**
     * The table is doubled to 512 entries so the lookups in noise can reach index 511 (255 + 1 +
     * 255) without wrapping.
     */
    private final int[] perm = new int[512];
    public final double offsetX;
    public final double offsetY;

    public SimplexNoise(Random random) {
        this.offsetX = random.nextDouble() * 256.0D;
        this.offsetY = random.nextDouble() * 256.0D;
        for (int i = 0; i < 256; ++i) {
            this.perm[i] = i;
        }
        for (int i = 0; i < 256; ++i) {
            // This is a Fisher-Yates shuffle; perm[i] is final after step i, so copying it to i +
            // 256 at once is correct.
            int j = random.nextInt(256 - i) + i;
            int k = this.perm[i];
            this.perm[i] = this.perm[j];
            this.perm[j] = k;
            this.perm[i + 256] = this.perm[i];
        }
    }

    private static int floor(double value) {
        int i = (int) value;
        // A cast truncates toward zero, so -1.5 would give -1; since -1.5 is below -1, the result
        // becomes -2.
        return value < (double) i ? i - 1 : i;
    }

    private double corner(int gradient, double x, double y) {
        double t = 0.5D - x * x - y * y;
        // A corner farther than the 0.5 radius adds nothing.
        if (t < 0.0D) {
            return 0.0D;
        }
        // Table values run up to 255, so they are folded onto the 12 gradients.
        int[] g = GRADIENTS[gradient % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y);
    }

    /** The noise at x, y, roughly within -1 and 1. */
    public double noise(double x, double y) {
        double s = (x + y) * SKEW;
        int i = floor(x + s);
        int j = floor(y + s);
        double t = (double) (i + j) * UNSKEW;
        double x0 = x - ((double) i - t);
        double y0 = y - ((double) j - t);
        // This picks the lower or upper triangle of the skewed cell: x0 > y0 means the middle
        // corner is one step along x.
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - (double) i1 + UNSKEW;
        double y1 = y0 - (double) j1 + UNSKEW;
        double x2 = x0 - 1.0D + 2.0D * UNSKEW;
        double y2 = y0 - 1.0D + 2.0D * UNSKEW;
        int ii = i & 255;
        int jj = j & 255;
        double n = this.corner(this.perm[ii + this.perm[jj]], x0, y0)
                + this.corner(this.perm[ii + i1 + this.perm[jj + j1]], x1, y1)
                + this.corner(this.perm[ii + 1 + this.perm[jj + 1]], x2, y2);
        // 70 scales the sum to roughly -1 to 1.
        return 70.0D * n;
    }

    /**
     * Adds amplitude times the noise over a sizeX by sizeZ grid, starting at x, z and stepping by
     * scaleX and scaleZ, into buffer at index row * sizeX + column.
     */
    public void fillNoise(double[] buffer, double x, double z, int sizeX, int sizeZ, double scaleX, double scaleZ, double amplitude) {
        int index = 0;
        for (int row = 0; row < sizeZ; ++row) {
            // The random offsets are added after scaling, so they move the sample point, not the
            // grid step.
            double nz = (z + (double) row) * scaleZ + this.offsetY;
            for (int column = 0; column < sizeX; ++column) {
                double nx = (x + (double) column) * scaleX + this.offsetX;
                // Values are added into the buffer, so it must start at zero or hold earlier
                // layers, and hold at least sizeX * sizeZ entries.
                buffer[index++] += this.noise(nx, nz) * amplitude;
            }
        }
    }
}

/*
 * Computes gradient noise from a shuffled 256-entry table and three random offsets, all drawn from
 * a Random at construction. accumulateNoise walks a grid of sample points with y innermost, then
 * z, then x. It adds each value divided by switchValue into the caller's array at index (xIndex *
 * zSize + zIndex) * ySize + yIndex. A ySize of 1 takes a separate planar path; any other size runs
 * the full three-dimensional path. Because values are added, the caller must zero or fill the
 * array first.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise extends NoiseBase {

    /**
     * Holds the 256 shuffled values twice, so lookups up to index 511 need no wrapping.
     */
    private final int[] permutations;
    public double offsetX;
    public double offsetY;
    public double offsetZ;
    private static final double[] gradX3;
    private static final double[] gradY3;
    private static final double[] gradZ3;
    private static final double[] gradX2;
    private static final double[] gradY2;

    static {
        gradX3 = new double[] { 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0 };
        gradY3 = new double[] { 1.0, 1.0, -1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0 };
        gradZ3 = new double[] { 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0 };
        gradX2 = new double[] { 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 1.0, -1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, -1.0, 0.0 };
        gradY2 = new double[] { 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 0.0, 1.0, 0.0, -1.0 };
    }

    public PerlinNoise() {
        this(new Random());
    }

    public PerlinNoise(final Random random) {
        this.permutations = new int[512];
        // Each offset lies in [0, 256) and shifts every sample point before the lattice cell is
        // found.
        this.offsetX = random.nextDouble() * 256.0;
        this.offsetY = random.nextDouble() * 256.0;
        this.offsetZ = random.nextDouble() * 256.0;

        // The left side is indexed with i before i++ advances it, so this empty-bodied loop writes
        // permutations[i] = i for 0 through 255.
        for (int i = 0; i < 256; this.permutations[i] = i++) {
        }

        for (int i = 0; i < 256; ++i) {
            // This is a Fisher–Yates shuffle with j in [i, 255]. Later swaps never touch slot i
            // again, so copying it to i + 256 in the same pass already gives the final mirror.
            final int j = random.nextInt(256 - i) + i;
            final int k = this.permutations[i];
            this.permutations[i] = this.permutations[j];
            this.permutations[j] = k;
            this.permutations[i + 256] = this.permutations[i];
        }

    }

    /**
     * Returns start at t = 0 and end at t = 1; t is not clamped.
     */
    public final double lerp(final double t, final double start, final double end) {
        return start + t * (end - start);
    }

    public final double grad2(final int hash, final double x, final double z) {
        // Only the low four bits pick one of 16 gradient rows, so any int hash, negative included,
        // gives a valid index.
        final int i = hash & 15;
        return PerlinNoise.gradX2[i] * x + PerlinNoise.gradY2[i] * z;
    }

    public final double grad3(final int hash, final double x, final double y, final double z) {
        final int i = hash & 15;
        return PerlinNoise.gradX3[i] * x + PerlinNoise.gradY3[i] * y + PerlinNoise.gradZ3[i] * z;
    }

    /**
     * Each call adds value / switchValue, so a switchValue of 0.5 doubles this layer's
     * contribution; inputArray must hold xSize * ySize * zSize values.
     */
    public void accumulateNoise(final double[] inputArray, double xOffset, double yOffset, double zOffset, final int xSize, final int ySize, final int zSize, final double xScale, final double yScale, final double zScale, final double switchValue) {
        if (ySize == 1) {
            double nearZ = 0.0;
            double farZ = 0.0;
            int index = 0;
            final double amplitude = 1.0 / switchValue;

            for (int xIndex = 0; xIndex < xSize; ++xIndex) {
                double x = xOffset + (double)xIndex * xScale + this.offsetX;
                // The cast truncates toward zero, so x = -1.3 gives -1; the check lowers it to -2,
                // which leaves a fraction of 0.7.
                int xFloor = (int)x;
                if (x < (double)xFloor) {
                    --xFloor;
                }

                // Masking keeps the cell in 0..255 for negative floors too, as -2 & 255 is 254;
                // xCell + 1 reaches at most 256, which is still inside the table.
                final int xCell = xFloor & 255;
                // x becomes the fraction in [0, 1). The fade below maps 0 to 0, 0.5 to 0.5 and 1
                // to 1, with zero slope at both ends.
                x -= (double)xFloor;
                // quintic fade curve
                final double xFade = x * x * x * (x * (x * 6.0 - 15.0) + 10.0);

                for (int zIndex = 0; zIndex < zSize; ++zIndex) {
                    double z = zOffset + (double)zIndex * zScale + this.offsetZ;
                    int zFloor = (int)z;
                    if (z < (double)zFloor) {
                        --zFloor;
                    }

                    final int zCell = zFloor & 255;
                    z -= (double)zFloor;
                    final double zFade = z * z * z * (z * (z * 6.0 - 15.0) + 10.0);
                    // The y cell is fixed at 0 here; yOffset, yScale and offsetY are never read in
                    // this branch.
                    final int hashA = this.permutations[xCell] + 0;
                    final int hashAA = this.permutations[hashA] + zCell;
                    final int hashB = this.permutations[xCell + 1] + 0;
                    final int hashBA = this.permutations[hashB] + zCell;
                    // gradX2 equals gradX3 and gradY2 equals gradZ3, so grad2(h, x, z) gives the
                    // same value as grad3(h, x, 0, z); all four corners use the y = 0 gradient
                    // form.
                    nearZ = this.lerp(xFade, this.grad2(this.permutations[hashAA], x, z), this.grad3(this.permutations[hashBA], x - 1.0, 0.0, z));
                    farZ = this.lerp(xFade, this.grad3(this.permutations[hashAA + 1], x, 0.0, z - 1.0), this.grad3(this.permutations[hashBA + 1], x - 1.0, 0.0, z - 1.0));
                    final double value = this.lerp(zFade, nearZ, farZ);
                    final int n = index++;
                    inputArray[n] += value * amplitude;
                }
            }

            return;
        }

        int index = 0;
        final double amplitude = 1.0 / switchValue;
        // lastYCell carries over across (x, z) columns; -1 never matches a masked cell.
        int lastYCell = -1;
        double lerpY0Z0 = 0.0;
        double lerpY1Z0 = 0.0;
        double lerpY0Z1 = 0.0;
        double lerpY1Z1 = 0.0;

        for (int xIndex = 0; xIndex < xSize; ++xIndex) {
            double x = xOffset + (double)xIndex * xScale + this.offsetX;
            int xFloor = (int)x;
            if (x < (double)xFloor) {
                --xFloor;
            }

            final int xCell = xFloor & 255;
            x -= (double)xFloor;
            final double xFade = x * x * x * (x * (x * 6.0 - 15.0) + 10.0);

            for (int zIndex = 0; zIndex < zSize; ++zIndex) {
                double z = zOffset + (double)zIndex * zScale + this.offsetZ;
                int zFloor = (int)z;
                if (z < (double)zFloor) {
                    --zFloor;
                }

                final int zCell = zFloor & 255;
                z -= (double)zFloor;
                final double zFade = z * z * z * (z * (z * 6.0 - 15.0) + 10.0);

                for (int yIndex = 0; yIndex < ySize; ++yIndex) {
                    double y = yOffset + (double)yIndex * yScale + this.offsetY;
                    int yFloor = (int)y;
                    if (y < (double)yFloor) {
                        --yFloor;
                    }

                    final int yCell = yFloor & 255;
                    y -= (double)yFloor;
                    final double yFade = y * y * y * (y * (y * 6.0 - 15.0) + 10.0);
                    // the x-interpolated corners only change when the y cell changes
                    if (yIndex == 0 || yCell != lastYCell) {
                        lastYCell = yCell;
                        // Table values and cells are each at most 255, so hashA + 1 and hashAA + 1
                        // stay at or below 511.
                        final int hashA = this.permutations[xCell] + yCell;
                        final int hashAA = this.permutations[hashA] + zCell;
                        final int hashAB = this.permutations[hashA + 1] + zCell;
                        final int hashB = this.permutations[xCell + 1] + yCell;
                        final int hashBA = this.permutations[hashB] + zCell;
                        final int hashBB = this.permutations[hashB + 1] + zCell;
                        lerpY0Z0 = this.lerp(xFade, this.grad3(this.permutations[hashAA], x, y, z), this.grad3(this.permutations[hashBA], x - 1.0, y, z));
                        lerpY1Z0 = this.lerp(xFade, this.grad3(this.permutations[hashAB], x, y - 1.0, z), this.grad3(this.permutations[hashBB], x - 1.0, y - 1.0, z));
                        lerpY0Z1 = this.lerp(xFade, this.grad3(this.permutations[hashAA + 1], x, y, z - 1.0), this.grad3(this.permutations[hashBA + 1], x - 1.0, y, z - 1.0));
                        lerpY1Z1 = this.lerp(xFade, this.grad3(this.permutations[hashAB + 1], x, y - 1.0, z - 1.0), this.grad3(this.permutations[hashBB + 1], x - 1.0, y - 1.0, z - 1.0));
                    }

                    // Blends in y along each z edge, then in z between the two edges, giving the
                    // faded blend of all eight corner gradients.
                    final double nearZ = this.lerp(yFade, lerpY0Z0, lerpY1Z0);
                    final double farZ = this.lerp(yFade, lerpY0Z1, lerpY1Z1);
                    final double value = this.lerp(zFade, nearZ, farZ);
                    final int n = index++;
                    inputArray[n] += value * amplitude;
                }
            }
        }
    }
}

/*
 * Sums several PerlinNoise layers into one flat sample array. The constructor creates every layer
 * from the same Random in turn, so one seed fixes the whole stack. Each pass scales the offset,
 * wraps x and z, and lets its layer add into the shared array. Frequency then halves, so octaves
 * run at 1, 0.5 and 0.25, with weights of 1, 2 and 4 through switchValue.
 */
package unnamed;

import java.util.Random;

public class OctaveNoise extends NoiseBase {

    private final PerlinNoise[] noiseLevels;
    private final int octaves;

    public OctaveNoise(final Random random, final int octaves) {
        this.octaves = octaves;
        this.noiseLevels = new PerlinNoise[octaves];

        for (int level = 0; level < octaves; ++level) {
            this.noiseLevels[level] = new PerlinNoise(random);
        }
    }

    /**
     * A passed array is reused after every slot is zeroed and must hold at least xSize * ySize *
     * zSize values; null allocates an array of exactly that size.
     */
    public double[] generateNoise(final double[] inputNoise, final int xOffset, final int yOffset, final int zOffset, final int xSize, final int ySize, final int zSize, final double xScale, final double yScale, final double zScale) {
        double[] randomNoise = inputNoise;

        if (inputNoise == null) {
            randomNoise = new double[xSize * ySize * zSize];
        } else {
            for (int i = 0; i < randomNoise.length; ++i) {
                randomNoise[i] = 0.0;
            }
        }

        double frequency = 1.0;

        for (int level = 0; level < this.octaves; ++level) {
            double x = xOffset * frequency * xScale;
            double y = yOffset * frequency * yScale;
            double z = zOffset * frequency * zScale;
            final long floorX = MathUtil2.floorLong(x);
            final long floorZ = MathUtil2.floorLong(z);
            // wrap the integer part so large coordinates keep their fractional precision
            x = x - (double)floorX;
            z = z - (double)floorZ;
            // 16777216 is 2^24, and Java's % keeps the sign. A floor of 16777217 with fraction
            // 0.25 becomes 1.25, and a negative floor stays in (-2^24, 0]. y is not wrapped.
            x = x + (double)(floorX % 16777216L);
            z = z + (double)(floorZ % 16777216L);
            this.noiseLevels[level].accumulateNoise(randomNoise, x, y, z, xSize, ySize, zSize, xScale * frequency, yScale * frequency, zScale * frequency, frequency);
            frequency /= 2.0;
        }

        return randomNoise;
    }

    public double[] generateNoiseSimple(final double[] inputNoise, final int xOffset, final int zOffset, final int xSize, final int zSize, final double xScale, final double zScale, final double yScale) {
        // Fixes yOffset at 10, ySize at 1 and the y scale at 1.0, which sends PerlinNoise down its
        // planar branch; the yScale argument is unused.
        return this.generateNoise(inputNoise, xOffset, 10, zOffset, xSize, 1, zSize, xScale, 1.0, zScale);
    }

}

/*
 * Tests OctaveNoise2's fill and sample: the output depends only on the seed and arguments, and
 * fill writes width times depth values into the caller's buffer when it is big enough, otherwise
 * into a new array.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Random;

import org.junit.jupiter.api.Test;

class OctaveNoise2Test {

    @Test
    void sameSeedGivesSameNoiseAndPositionsDiffer() {
        // A null buffer makes fill allocate one; 4 by 4 positions give the 16 values checked
        // below.
        double[] first = new OctaveNoise2(new Random(1234L), 4).fill(null, 10.0D, -3.0D, 4, 4, 0.05D, 0.05D, 0.5D);
        double[] again = new OctaveNoise2(new Random(1234L), 4).fill(null, 10.0D, -3.0D, 4, 4, 0.05D, 0.05D, 0.5D);
        assertEquals(16, first.length);
        assertArrayEquals(first, again);
        // The first and last of the 16 positions differ, so the noise is not a constant.
        assertNotEquals(first[0], first[15]);
        assertEquals(new OctaveNoise2(new Random(9L), 2).sample(3.5D, 7.25D), new OctaveNoise2(new Random(9L), 2).sample(3.5D, 7.25D));
    }

    @Test
    void fillClearsAndReusesABigEnoughBufferAndReplacesASmallOne() {
        OctaveNoise2 noise = new OctaveNoise2(new Random(77L), 3);
        double[] fresh = noise.fill(null, 0.0D, 0.0D, 3, 2, 0.1D, 0.1D, 0.5D);

        // Eight slots are more than the 3 by 2 = 6 values needed; prefilling with 100 makes any
        // leftover content show, and slot 7, beyond the six written, must read 0, so fill clears
        // the whole buffer first.
        double[] big = new double[8];
        java.util.Arrays.fill(big, 100.0D);
        double[] reused = noise.fill(big, 0.0D, 0.0D, 3, 2, 0.1D, 0.1D, 0.5D);
        assertSame(big, reused);
        for (int i = 0; i < 6; ++i) {
            assertEquals(fresh[i], reused[i], 1.0E-12);
        }
        assertEquals(0.0D, reused[7]);

        // Two slots cannot hold six values, so fill returns a new array with the same contents as
        // the fresh run.
        double[] small = new double[2];
        double[] replaced = noise.fill(small, 0.0D, 0.0D, 3, 2, 0.1D, 0.1D, 0.5D);
        assertNotSame(small, replaced);
        assertArrayEquals(fresh, replaced, 1.0E-12);
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The climate edge stages of the biome chain (RandomSource.buildChain): a warm cell beside a cold one turns mild. */
class FuzzyZoomLayerTest {
    /** The one cell in the middle of the 3x3 parent area, as the stage in that mode makes it. */
    private static int middle(Variant mode, int... parentArea) {
        RandomSource parent = new RandomSource(0L) {
            @Override
            public int[] nextQuad(int x, int z, int width, int depth) {
                // A clone per call, so nothing the layer writes into the array changes the test's
                // values.
                return parentArea.clone();
            }
        };
        FuzzyZoomLayer layer = new FuzzyZoomLayer(2L, parent, mode);
        layer.advance(1L);
        return layer.nextQuad(0, 0, 1, 1)[0];
    }

    @Test
    void cellsBorderingTheOtherClimateTakeTheMiddleValue() {
        // The parent area is 3x3 in row order, with index 4 the cell itself; index 3 is its west
        // neighbour and index 7 its south one.
        assertEquals(2, middle(Variant.FIRST, 1, 1, 1, 3, 1, 1, 1, 1, 1), "a 1 beside a 3 (west)");
        assertEquals(1, middle(Variant.FIRST, 3, 1, 3, 1, 1, 1, 3, 1, 3), "corners are no neighbours");
        assertEquals(3, middle(Variant.SECOND, 4, 4, 4, 4, 4, 4, 4, 1, 4), "a 4 beside a 1 (south)");
        assertEquals(4, middle(Variant.SECOND, 4, 4, 4, 4, 4, 3, 4, 4, 4));
    }
}

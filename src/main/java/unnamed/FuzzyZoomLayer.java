/*
 * Builds an int grid for a requested rectangle by asking the parent source (held in next) for a
 * region and rewriting its cells according to the Variant chosen at construction. nextQuad maps
 * the mode's ordinal through SwitchMap2.variantOrdinalMap and sends the call to one of three
 * private methods. The fuzzy and smoothed paths request a parent region one cell wider on every
 * side so that each output cell has four neighbours, while the plain path requests exactly the
 * requested rectangle. Each path fills an array taken from ArrayPool2.getInts in row-major order,
 * with index col + row * width.
 */
package unnamed;

public class FuzzyZoomLayer
extends RandomSource {
    /**
     * Fixed at construction, so every nextQuad call on this instance takes the same path.
     */
    private final Variant mode;

    public FuzzyZoomLayer(long seed, RandomSource parent, Variant mode) {
        super(seed);
        // next is the inherited parent link; each path reads its input through it, so it must be
        // set before the first nextQuad call.
        this.next = parent;
        this.mode = mode;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        boolean flag = Flags.primary();
        try {
            int[] variantMap = SwitchMap2.variantOrdinalMap;
            if (!flag) {
                return variantMap;
            }
            // A mapped value of 2 selects the smoothed path and 3 selects the plain path; any
            // other mapped value falls through to the fuzzy path below.
            switch (variantMap[this.mode.ordinal()]) {
                case 2: {
                    return this.getIntsSmoothed(x, z, width, height);
                }
                case 3: {
                    return this.getIntsPlain(x, z, width, height);
                }
            }
            return this.getIntsFuzzy(x, z, width, height);
        }
        catch (ErrorWrapper error) {
            throw FuzzyZoomLayer.rethrow(error);
        }
    }

    private int[] getIntsFuzzy(int x, int z, int width, int height) {
        int parentX = x - 1;
        int parentZ = z - 1;
        // A one-cell border on each side makes the parent region width + 2 by height + 2, so a 4
        // by 3 request reads a 6 by 5 parent grid starting one cell up and left.
        int parentWidth = 1 + width + 1;
        int parentHeight = 1 + height + 1;
        boolean flag = Flags.primary();
        int[] parent = this.next.nextQuad(parentX, parentZ, parentWidth, parentHeight);
        int[] out = ArrayPool2.getInts(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.mixIn(col + x, row + z);
                // The output cell (col, row) sits at parent (col + 1, row + 1); with parentWidth 6
                // and cell (0, 0), the centre is index 7, north 1, west 6, east 8 and south 13.
                int center = parent[col + 1 + (row + 1) * parentWidth];
                if (!flag) {
                    return out;
                }
                // a cell of value 1 bordering a 3 or a 4 becomes 2
                if (center == 1) {
                    int north = parent[col + 1 + row * parentWidth];
                    int east = parent[col + 1 + 1 + (row + 1) * parentWidth];
                    int west = parent[col + 1 - 1 + (row + 1) * parentWidth];
                    int south = parent[col + 1 + (row + 1 + 1) * parentWidth];
                    boolean nearThree = north == 3 || east == 3 || west == 3 || south == 3;
                    boolean nearFour = north == 4 || east == 4 || west == 4 || south == 4;
                    if (nearThree || nearFour) {
                        center = 2;
                    }
                }
                out[col + row * width] = center;
            }
        }
        return out;
    }

    /**
     * Uses the same bordered read and neighbour indexing as getIntsFuzzy but makes no mixIn call
     * per cell, since it draws no random values.
     */
    private int[] getIntsSmoothed(int x, int z, int width, int height) {
        int parentX = x - 1;
        int parentZ = z - 1;
        int parentWidth = 1 + width + 1;
        boolean flag = Flags.secondary();
        int parentHeight = 1 + height + 1;
        int[] parent = this.next.nextQuad(parentX, parentZ, parentWidth, parentHeight);
        int[] out = ArrayPool2.getInts(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int center = parent[col + 1 + (row + 1) * parentWidth];
                if (flag) {
                    return out;
                }
                // a cell of value 4 bordering a 2 or a 1 becomes 3
                if (center == 4) {
                    int north = parent[col + 1 + row * parentWidth];
                    int east = parent[col + 1 + 1 + (row + 1) * parentWidth];
                    int west = parent[col + 1 - 1 + (row + 1) * parentWidth];
                    int south = parent[col + 1 + (row + 1 + 1) * parentWidth];
                    boolean nearTwo = north == 2 || east == 2 || west == 2 || south == 2;
                    boolean nearOne = north == 1 || east == 1 || west == 1 || south == 1;
                    if (nearOne || nearTwo) {
                        center = 3;
                    }
                }
                out[col + row * width] = center;
            }
        }
        return out;
    }

    private int[] getIntsPlain(int x, int z, int width, int height) {
        boolean flag = Flags.secondary();
        // No neighbours are needed, so the parent region equals the output region and both arrays
        // share the index col + row * width.
        int[] parent = this.next.nextQuad(x, z, width, height);
        int[] out = ArrayPool2.getInts(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.mixIn(col + x, row + z);
                int value = parent[col + row * width];
                if (flag) {
                    return out;
                }
                // non-zero cells get, with a 1 in 13 chance, a random tag in bits 8 to 11
                if (value != 0 && this.nextBounded(13) == 0) {
                    // Java precedence makes this value | (((1 + r) << 8) & 0xf00); for r = 4 the
                    // tag is 5 << 8 = 0x500, and the mask drops any bits outside 8 to 11.
                    value = value | 1 + this.nextBounded(15) << 8 & 0xf00;
                }
                out[col + row * width] = value;
            }
        }
        return out;
    }

    /**
     * Returns its argument unchanged, so the catch block in nextQuad throws the same ErrorWrapper
     * it caught.
     */
    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }
}

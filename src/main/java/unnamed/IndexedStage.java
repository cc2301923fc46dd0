package unnamed;

/**
 * A zoom stage: doubles the scale of the stage it wraps. A cell on an even x and z takes the value
 * of the cell under it; a cell between two of those takes one of the two at random, and the cell
 * between four takes the value most of them share.
 */
public class IndexedStage extends RandomSource {

    public IndexedStage(long seed, RandomSource next) {
        super(seed);
        this.next = next;
    }

    /** The stage zoomed the given number of times, each zoom seeded one higher than the last. */
    public static RandomSource repeated(long seed, RandomSource source, int times) {
        RandomSource result = source;
        for (int i = 0; i < times; ++i) {
            // Each zoom gets its own seed, e.g. seed 10 with 3 times gives 10, 11, 12, the last
            // one outermost.
            result = new IndexedStage(seed + i, result);
        }
        return result;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        // >> floors for negatives too: x -3 gives -2, the parent of cells -4 and -3.
        int parentX = x >> 1;
        int parentZ = z >> 1;
        // The parent span over the area plus one more for the right and lower neighbours; e.g. x
        // 3, width 4 covers parents 1 to 3, so parentX 1 and width 3 - 1 + 2 = 4.
        int parentWidth = ((x + width - 1) >> 1) - parentX + 2;
        int parentHeight = ((z + height - 1) >> 1) - parentZ + 2;
        int[] parent = this.next.nextQuad(parentX, parentZ, parentWidth, parentHeight);
        int[] out = ArrayPool2.allocate(width * height);

        for (int row = 0; row < height; ++row) {
            int cellZ = z + row;
            int pz = (cellZ >> 1) - parentZ;
            for (int col = 0; col < width; ++col) {
                int cellX = x + col;
                int px = (cellX >> 1) - parentX;
                // a is the parent under the cell; right, below and diagonal are its neighbours,
                // which the +2 above makes room for.
                int a = parent[px + pz * parentWidth];
                int below = parent[px + (pz + 1) * parentWidth];
                int right = parent[px + 1 + pz * parentWidth];
                int diagonal = parent[px + 1 + (pz + 1) * parentWidth];
                // Seeded by the parent cell, so the four cells over it draw from the same sequence
                // whichever area is asked for.
                this.mixIn((long) ((cellX >> 1) << 1), (long) ((cellZ >> 1) << 1));
                // All three are drawn every time, so each cell's sequence is the same whichever of
                // the four cells over a parent is asked for.
                int alongZ = this.pickElement(new int[]{a, below});
                int alongX = this.pickElement(new int[]{a, right});
                int corner = this.corner(a, right, below, diagonal);
                boolean oddX = (cellX & 1) != 0;
                boolean oddZ = (cellZ & 1) != 0;
                // Even x and z take a; odd x only, a or right; odd z only, a or below; both odd,
                // the corner value.
                out[col + row * width] = oddX ? (oddZ ? corner : alongX) : (oddZ ? alongZ : a);
            }
        }

        return out;
    }

    /** The value of the cell between four parent cells. */
    protected int corner(int a, int right, int below, int diagonal) {
        return this.median(a, right, below, diagonal);
    }
}

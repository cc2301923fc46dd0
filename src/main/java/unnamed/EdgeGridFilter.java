package unnamed;

/**
 * Smooths the edges of the grid at the same scale: a cell whose two neighbours along x agree takes
 * their value, else one whose two neighbours along z agree takes theirs; where both pairs agree on
 * different values one of the two is chosen at random.
 */
public class EdgeGridFilter extends RandomSource {

    public EdgeGridFilter(long seed, RandomSource next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        int parentWidth = width + 2;
        // The parent area is one cell wider on each side so every cell has all four neighbours;
        // its row stride is width + 2.
        int[] parent = this.next.nextQuad(x - 1, z - 1, parentWidth, height + 2);
        int[] out = ArrayPool2.allocate(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                // Parent cell (col + 1, row + 1) is this cell; west and east are one column left
                // and right, north and south one row up and down.
                int west = parent[col + (row + 1) * parentWidth];
                int east = parent[col + 2 + (row + 1) * parentWidth];
                int north = parent[col + 1 + row * parentWidth];
                int south = parent[col + 1 + (row + 2) * parentWidth];
                int value = parent[col + 1 + (row + 1) * parentWidth];
                if (west == east && north == south) {
                    // Seeding from the world cell makes the pick the same for that cell on every
                    // call.
                    this.mixIn((long) (col + x), (long) (row + z));
                    value = this.nextBounded(2) == 0 ? west : north;
                } else if (west == east) {
                    value = west;
                } else if (north == south) {
                    value = north;
                }
                out[col + row * width] = value;
            }
        }

        return out;
    }
}

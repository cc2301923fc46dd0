package unnamed;

/**
 * Clears single odd cells at the same scale: a cell whose four neighbours all share a value other
 * than its own takes that value.
 */
public class GuardStage extends RandomSource {

    public GuardStage(long seed, RandomSource next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        // The parent area has a one-cell border on every side, so each cell's four neighbours
        // exist; a 4 by 3 request reads 6 by 5.
        int parentWidth = width + 2;
        int[] parent = this.next.nextQuad(x - 1, z - 1, parentWidth, height + 2);
        int[] out = ArrayPool2.allocate(width * height);

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int west = parent[col + (row + 1) * parentWidth];
                int east = parent[col + 2 + (row + 1) * parentWidth];
                int north = parent[col + 1 + row * parentWidth];
                int south = parent[col + 1 + (row + 2) * parentWidth];
                int value = parent[col + 1 + (row + 1) * parentWidth];
                // Diagonals are ignored; the cell changes only when all four side neighbours
                // agree.
                out[col + row * width] = west == east && east == north && north == south ? west : value;
            }
        }

        return out;
    }
}

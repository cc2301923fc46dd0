/*
 * Produces a grid of per-cell random values, keeping zero wherever the wrapped layer's grid is not
 * positive.
 */
package unnamed;

public class SeededLayer extends RandomSource {


    public SeededLayer(long baseSalt, RandomSource next) {
        super(baseSalt);
        this.next = next;
    }

    @Override
    public int[] nextQuad(int x, int z, int xSize, int zSize) {
        int[] quad1 = this.next.nextQuad(x, z, xSize, zSize);
        boolean flag = Flags.isPrimary();
        int[] quad2 = ArrayPool2.getIntArray(xSize * zSize);

        for (int z2 = 0; z2 < zSize; ++z2) {
            for (int x3 = 0; x3 < xSize; ++x3) {
                // Reseeds with the absolute coordinates x+x3 and z+z2 before that cell's draw.
                this.mixIn((long) (x3 + x), (long) (z2 + z));
                if (!flag) {
                    return quad2;
                }
                int temp;
                int num = quad1[x3 + z2 * xSize];
                // Positive parent cells get nextBounded(299999) plus 2; others get 0. Cells are
                // stored row by row, x fastest, at x3 + z2*xSize.
                if (num > 0) {
                    temp = this.nextBounded(299999) + 2;
                } else
                    temp = 0;
                quad2[x3 + z2 * xSize] = temp;
            }

        }

        return quad2;
    }
}

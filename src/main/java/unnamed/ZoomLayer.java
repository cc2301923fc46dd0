package unnamed;

/**
 * A stage at the same scale as the one it wraps; the chain names its place, but its rule is not in
 * the files, so it hands the wrapped stage's cells on unchanged.
 */
public class ZoomLayer extends RandomSource {

    public ZoomLayer(long seed, RandomSource next) {
        super(seed);
        this.next = next;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        // The same area and size are passed on, so the grid matches the wrapped stage's.
        return this.next.nextQuad(x, z, width, height);
    }
}

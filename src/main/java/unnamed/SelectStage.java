package unnamed;

/**
 * A stage at the same scale as the one it wraps, made for one {@link Variant}; the chain names its
 * place, but its rule is not in the files, so it hands the wrapped stage's cells on unchanged.
 */
public class SelectStage extends RandomSource {
    private final Variant variant;

    public SelectStage(long seed, RandomSource next, Variant variant) {
        super(seed);
        this.next = next;
        this.variant = variant;
    }

    @Override
    public int[] nextQuad(int x, int z, int width, int height) {
        return this.next.nextQuad(x, z, width, height);
    }
}

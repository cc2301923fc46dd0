package unnamed;

import java.util.Random;

/** A block that bone meal makes grow. */
public interface Mutator {
    /** Whether the block can still grow; on the client this only tells whether to show the effect. */
    boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean isClient);

    /** Whether this use of bone meal takes effect. */
    boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state);

    /** Grows the block one step. */
    void apply(World world, Random random, BlockPos2 pos, BlockState state);
}

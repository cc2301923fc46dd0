package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/** Lets through the block states of one block, whatever their properties. */
public class StatePredicate implements Predicate<BlockState> {
    private final Block block;

    private StatePredicate(Block block) {
        this.block = block;
    }

    public static StatePredicate forBlock(Block block) {
        return new StatePredicate(block);
    }

    @Override
    public boolean apply(@Nullable BlockState state) {
        // A null state never matches; only the block is compared, by identity, so every property
        // value passes.
        return state != null && state.getBlock() == this.block;
    }
}

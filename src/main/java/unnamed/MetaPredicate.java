package unnamed;

import com.google.common.base.Predicate;

/** Passes the block states whose block stores them under the given metadata (a command's block data argument). */
final class MetaPredicate implements Predicate {
    private final int meta;

    MetaPredicate(int meta) {
        this.meta = meta;
    }

    @Override
    public boolean apply(Object state) {
        // The predicate is raw, so anything other than a BlockState fails here with a
        // ClassCastException.
        BlockState blockState = (BlockState) state;
        // The metadata is computed by the state's own block, so the same number can match
        // different states on different blocks.
        return this.meta == blockState.getBlock().getMetaFromState(blockState);
    }
}

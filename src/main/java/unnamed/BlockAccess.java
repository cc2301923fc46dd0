package unnamed;

import javax.annotation.Nullable;

/**
 * Read access to the blocks of a world, and the block entities standing at them; the same view as
 * {@link ItemInventory}, under the name that other files pass the world by.
 */
public interface BlockAccess extends ItemInventory {
    /**
     * The position is looked up as given; every block position has a state to return.
     */
    BlockState getBlockState(BlockPos pos);

    /**
     * A position with no block entity gives null, so callers must check.
     */
    @Nullable
    TileEntity getTileEntity(BlockPos pos);
}

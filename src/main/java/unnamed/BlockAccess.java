package unnamed;

import javax.annotation.Nullable;

/** Read access to the blocks of a world, and the block entities standing at them. */
public interface BlockAccess {
    BlockState getBlockState(BlockPos pos);

    @Nullable
    TileEntity getTileEntity(BlockPos pos);
}

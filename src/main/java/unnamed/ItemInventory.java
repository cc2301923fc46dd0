/*
 * Position-keyed read access to a world-like store, returning tile entities, block states, biomes,
 * per-side capacity and counts for a given position.
 */
package unnamed;

import javax.annotation.Nullable;

public interface ItemInventory
{
    /**
     * Null when no tile entity exists at the position, so callers must check.
     */
    @Nullable
    TileEntity lookupEntry(BlockPos2 container);

    int getCount(BlockPos2 container, int i);

    BlockState getSlot(BlockPos2 container);

    boolean isValid(BlockPos2 container);

    Biome getHandler(BlockPos2 container);

    int getCapacity(BlockPos2 container, Direction2 side);

    ChatVisibility getRegistry();
}

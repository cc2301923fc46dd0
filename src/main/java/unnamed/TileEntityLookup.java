/*
 * Declares a lookup that returns a tile entity, or null, for a world and an int.
 */
package unnamed;

import javax.annotation.Nullable;

public interface TileEntityLookup
{
    @Nullable
    TileEntity getTileEntityAt(World worldIn, int intIn);
}

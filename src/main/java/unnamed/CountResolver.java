/*
 * Gives a tint color. When both world and pos are present it reads ColorHelper's color at that
 * position, and otherwise it falls back to FoliageColorMap's basic color.
 */
package unnamed;

import javax.annotation.Nullable;

final class CountResolver implements ColorProvider
{
    @Override
    public int getColor(BlockState state, @Nullable ItemInventory world, @Nullable BlockPos2 pos, int tintIndex)
    {
        int toggled = Flags.primary() ? 1 : 0;

        try
        {
            return world != null && pos != null ? ColorHelper.getColorAt(world, pos) : FoliageColorMap.getBasicColor();
        }
        catch (ErrorWrapper throwable)
        {
            throw throwable;
        }
    }
}

package unnamed;

import javax.annotation.Nullable;

/**
 * Gives the tint of a block's coloured faces: the colour for the tint index of the state, sampled at
 * the position of the world where both are known.
 */
public interface ColorProvider {
    int getColor(BlockState state, @Nullable ItemInventory world, @Nullable BlockPos2 pos, int tintIndex);
}

/*
 * Tints by the block's AGE value, packing red age*32, green 255-age*8 and blue age*4 into an RGB
 * int; age 3 gives (96,231,12).
 */
package unnamed;

import javax.annotation.Nullable;

final class RedstoneColorProvider implements ColorProvider {
	@Override
	public int getColor(BlockState blockState, @Nullable ItemInventory blockAccess, @Nullable BlockPos2 blockPos, int tintIndex) {
			int age = blockState.getValue(BlockProperties2.AGE);
			int red = age * 32;
			int green = 255 - age * 8;
			int blue = age * 4;
			int blockColor = red << 16 | green << 8 | blue;
			return blockColor;
	}
}

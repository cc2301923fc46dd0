/*
 * Scatters melon blocks: when Flags.passCheck() passes, 64 random spots within 7 blocks
 * horizontally and 3 vertically are tried, and each one the melon can occupy with grass below gets
 * a melon.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature3 extends Feature3 {
	@Override
	public boolean generate(World world, Random random, BlockPos2 pos) {
		boolean proceed = Flags.passCheck();
		for (int attempt = 0; attempt < 64; attempt++) {
			BlockPos2 target = pos.offset(
				random.nextInt(8) - random.nextInt(8),
				random.nextInt(4) - random.nextInt(4),
				random.nextInt(8) - random.nextInt(8)
			);
			if (!proceed) {
				break;
			}
			if (Blocks.MELON_BLOCK.canPlaceBlockAt(world, target) && world.getBlockState(target.down()).getBlock() == Blocks.GRASS) {
				world.setBlockState(target, Blocks.MELON_BLOCK.getDefaultState(), 2);
			}
		}

		return true;
	}
}

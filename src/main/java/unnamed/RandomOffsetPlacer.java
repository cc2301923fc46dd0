/*
 * Makes ten attempts to place Blocks.PLANT at random air positions near pos, each guarded by
 * canPlaceBlockAt.
 */
package unnamed;

import java.util.Random;

public class RandomOffsetPlacer extends Feature3 {
	@Override
	public boolean generate(World world, Random random, BlockPos2 pos) {
		int n = 0;
		while (n < 10) {
			// A difference of two draws gives offsets of -7..7 on X and Z and -3..3 on Y, weighted
			// toward zero.
			int j = pos.getX() + random.nextInt(8) - random.nextInt(8);
			int k = pos.getY() + random.nextInt(4) - random.nextInt(4);
			int l = pos.getZ() + random.nextInt(8) - random.nextInt(8);
			BlockPos2 blockPos = new BlockPos2(j, k, l);
			if (world.isAirBlock(blockPos)) {
				blockPos = new BlockPos2(j, k, l);
				if (Blocks.PLANT.canPlaceBlockAt(world, blockPos)) {
					world.setBlockState(new BlockPos2(j, k, l), Blocks.PLANT.getDefaultState(), 2);
				}
			}
			++n;
		}
		return true;
	}
}

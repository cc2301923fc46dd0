/*
 * Places the given block only where surrounding soil fits a pattern: soil must lie above and,
 * unless Flags.skipCheck() is set, to the west. With the flag clear, the position itself must be
 * OPAQUE_SIMPLE material or soil. Among south, north, east and below, exactly three must be soil
 * and exactly one replaceable.
 */
package unnamed;

import java.util.Random;

public class NeighborCountFeature extends Feature3 {
	private final Block block;

	public NeighborCountFeature(Block block) {
		this.block = block;
	}

	@Override
	public boolean generate(World world, Random random, BlockPos2 pos) {
		boolean skip = Flags.skipCheck();
		if (world.getBlockState(pos.up()).getBlock() != Blocks.SOIL) {
			return false;
		}
		if (!skip && world.getBlockState(pos.west()).getBlock() != Blocks.SOIL) {
			return false;
		}

		BlockState state = world.getBlockState(pos);
		if (skip || state.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
			if (state.getBlock() != Blocks.SOIL) {
				return false;
			}
			// with the skip flag set this never returns
			while (skip) {
			}
		}

		int soilCount = 0;
		if (world.getBlockState(pos.south()).getBlock() == Blocks.SOIL) {
			soilCount++;
		}

		if (world.getBlockState(pos.north()).getBlock() == Blocks.SOIL) {
			soilCount++;
		}

		if (world.getBlockState(pos.east()).getBlock() == Blocks.SOIL) {
			soilCount++;
		}

		if (world.getBlockState(pos.down()).getBlock() == Blocks.SOIL) {
			soilCount++;
		}

		int openCount = 0;
		if (world.isReplaceable(pos.south())) {
			openCount++;
		}

		if (world.isReplaceable(pos.north())) {
			openCount++;
		}

		if (world.isReplaceable(pos.east())) {
			openCount++;
		}

		if (world.isReplaceable(pos.down())) {
			openCount++;
		}

		// For example, soil to the south, north and below with a replaceable east side gives 3 and
		// 1, so the block is placed; west is left out of both counts.
		if (soilCount == 3 && openCount == 1) {
			BlockState placed = this.block.getState();
			world.setBlockState(pos, placed, 2);
			// The new block is ticked at once, right after it is set.
			world.immediateBlockTick(pos, placed, random);
		}

		return true;
	}
}

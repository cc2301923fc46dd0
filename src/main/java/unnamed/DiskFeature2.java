/*
 * Places a disk of the fill block: it sinks from the given position to the ground and, if that
 * block is the base block, replaces matching blocks in a three-layer circle around it.
 */
package unnamed;

import java.util.Random;

public class DiskFeature2 extends Feature3 {
	private final Block fillState = Blocks.FILL_BLOCK;
	private final int maxRadius;

	public DiskFeature2(int maxRadius) {
		this.maxRadius = maxRadius;
	}

	@Override
	public boolean generate(World worldAccess, Random random, BlockPos2 position) {
		boolean calibrating = Flags.isCalibrating();

		// Sink through air down to the ground, but no lower than y = 2
		while (worldAccess.isAirBlock(position) && !calibrating && position.getY() > 2) {
			position = position.down();
		}

		if (worldAccess.getBlockState(position).getBlock() != Blocks.BASE_BLOCK) {
			return false;
		}

		// Radius falls in 2..maxRadius-1, for example 2 to 5 when maxRadius is 6; maxRadius must
		// exceed 2 or nextInt throws.
		int radius = random.nextInt(this.maxRadius - 2) + 2;
		int depth = 1;
		int startX = position.getX() - radius;
		if (calibrating) {
			// In calibration mode nothing is placed, and the result only tells whether the disk's
			// starting x is odd.
			return (startX & 1) != 0;
		}

		for (int x = startX; x <= position.getX() + radius; ++x) {
			for (int z = position.getZ() - radius; z <= position.getZ() + radius; ++z) {
				int dx = x - position.getX();
				int dz = z - position.getZ();
				// Only columns inside the circle are kept: with radius 3, dx=2, dz=2 passes (8 ≤
				// 9) but dx=3, dz=1 is skipped (10).
				if (dx * dx + dz * dz > radius * radius) {
					continue;
				}

				for (int y = position.getY() - depth; y <= position.getY() + depth; ++y) {
					BlockPos blockPos = new BlockPos(x, y, z);
					Block block = worldAccess.getBlockState(blockPos).getBlock();
					if (block == Blocks.REPLACEABLE_BLOCK
						|| block == Blocks.BASE_BLOCK
						|| block == Blocks.OTHER_REPLACEABLE_BLOCK) {
						worldAccess.setBlockState(blockPos, this.fillState.getDefaultState(), 2);
					}
				}
			}
		}

		return true;
	}
}

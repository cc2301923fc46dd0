/*
 * Tries to grow the plant around a start position: if Flags.passCheck() passes, the start first
 * sinks through OPAQUE_SIMPLE or LEAVES_SOLID blocks, then four random nearby spots are tested and
 * filled.
 */
package unnamed;

import java.util.Random;

public class ClusterFeature3 extends Feature3 {
	@Override
	public boolean generate(World world, Random random, BlockPos2 pos) {
		boolean proceed = Flags.passCheck();
		BlockState state = world.getBlockState(pos);
		if (proceed) {
			// step down while the current block is open or leafy
			while ((state.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || state.getMaterial() == BlockBehavior.LEAVES_SOLID)
				&& pos.getY() > 0) {
				pos = pos.down();
				state = world.getBlockState(pos);
			}
		} else if (state.getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
			world.getBlockState(pos);
		}

		for (int attempt = 0; attempt < 4; attempt++) {
			// Each horizontal offset is a difference of two draws, so it spans -7 to 7 and favours
			// zero, while the vertical one spans -3 to 3.
			BlockPos target = pos.offset(
				random.nextInt(8) - random.nextInt(8),
				random.nextInt(4) - random.nextInt(4),
				random.nextInt(8) - random.nextInt(8)
			);
			if (!proceed) {
				break;
			}
			if (world.isReplaceable(target) && Blocks.BERRY_BUSH.canStay(world, new BlockPos2(target), Blocks.PLANT.getState())) {
				world.setBlockState(target, Blocks.PLANT.getState(), 2);
			}
		}

		// Returns true whether or not any plant was placed.
		return true;
	}
}

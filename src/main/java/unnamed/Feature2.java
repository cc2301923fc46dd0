/*
 * Abstract base for features that decide whether a block may be overwritten and lay grass;
 * isValidTarget accepts a wider set of blocks when Flags.passCheck() passes, and placeDefault
 * writes through placeBlock, so Flags.skipCheck() can suppress it.
 */
package unnamed;

import java.util.Random;

public abstract class Feature2 extends Feature3 {
	public Feature2(boolean bl) {
		super(bl);
	}

	protected boolean isValidTarget(Block target) {
		BlockBehavior material = target.getState().getMaterial();
		if (!Flags.passCheck()) {
			return material == BlockBehavior.OPAQUE_SIMPLE || target == Blocks.AIR;
		}
		return material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID
			|| target == Blocks.AIR
			|| target == Blocks.GRASS_BLOCK
			|| target == Blocks.DIRT
			|| target == Blocks.STONE
			|| target == Blocks.SAND
			|| target == Blocks.GRAVEL;
	}

	protected void placeDefault(World world, BlockPos pos) {
		// Skips the write when grass is already there.
		if (world.getBlockState(pos).getBlock() != Blocks.GRASS_BLOCK) {
			this.placeBlock(world, pos, Blocks.GRASS_BLOCK.getState());
		}
	}

	public void postGenerate(World world, Random random, BlockPos pos) {
	}
}

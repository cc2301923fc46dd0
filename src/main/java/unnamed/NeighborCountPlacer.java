/*
 * Fills a position with the default state of checker and ticks it at once, but only when its east
 * neighbour is Blocks.AIR and the position itself is air or has OPAQUE_SIMPLE behaviour. The other
 * five neighbours are counted twice: once by comparing against Blocks.AIR and once through
 * world.isAirBlock. The two counts together decide whether to place.
 */
package unnamed;

import java.util.Random;

public class NeighborCountPlacer extends Feature3 {
	private final Block checker;
	private final boolean flagged;

	public NeighborCountPlacer(Block checker, boolean flagged) {
		this.checker = checker;
		this.flagged = flagged;
	}

	@Override
	public boolean generate(World world, Random random, BlockPos2 pos) {
		// East is required to be air and is left out of both counts, so each count ranges from 0
		// to 5.
		if (world.getBlockState(pos.east()).getBlock() != Blocks.AIR) {
			return false;
		}
		BlockState target = world.getBlockState(pos);
		if (target.getBehavior() != BlockBehavior.OPAQUE_SIMPLE && target.getBlock() != Blocks.AIR) {
			return false;
		}
		int airCount = 0;
		if (world.getBlockState(pos.south()).getBlock() == Blocks.AIR) {
			++airCount;
		}
		if (world.getBlockState(pos.north()).getBlock() == Blocks.AIR) {
			++airCount;
		}
		if (world.getBlockState(pos.up()).getBlock() == Blocks.AIR) {
			++airCount;
		}
		if (world.getBlockState(pos.down()).getBlock() == Blocks.AIR) {
			++airCount;
		}
		if (world.getBlockState(pos.west()).getBlock() == Blocks.AIR) {
			++airCount;
		}
		// This count uses world.isAirBlock, which can disagree with the Blocks.AIR comparison
		// above.
		int solidCount = 0;
		if (world.isAirBlock(pos.south())) {
			++solidCount;
		}
		if (world.isAirBlock(pos.north())) {
			++solidCount;
		}
		if (world.isAirBlock(pos.up())) {
			++solidCount;
		}
		if (world.isAirBlock(pos.down())) {
			++solidCount;
		}
		if (world.isAirBlock(pos.west())) {
			++solidCount;
		}
		// unless flagged, four matching neighbours and one free one suffice; five matching neighbours always do
		if (!this.flagged && airCount == 4 && solidCount == 1 || airCount == 5) {
			BlockState blockState = this.checker.getDefaultState();
			// Flag 2 is passed to setBlockState, and the immediate tick lets the new block react
			// in the same call.
			world.setBlockState(pos, blockState, 2);
			world.immediateBlockTick(pos, blockState, random);
		}
		// Returns true even when nothing was placed. Only the two early rejections return false.
		return true;
	}
}

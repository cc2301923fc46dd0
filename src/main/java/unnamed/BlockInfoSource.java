/*
 * Adds three block accessors to Positioned and re-declares its coordinate getters.
 */
package unnamed;

public interface BlockInfoSource extends Positioned {

	BlockPos2 getTileEntity();

	BlockState getBlockReader();

	TileEntity getTint();

	@Override
	double getX();

	@Override
	double getY();

	@Override
	double getZ();
}

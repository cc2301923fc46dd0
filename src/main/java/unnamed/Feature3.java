package unnamed;

import java.util.Random;

public abstract class Feature3 {
	private final boolean enabled;

	public Feature3() {
		this(false);
	}

	public Feature3(boolean bl) {
		this.enabled = bl;
	}

	public abstract boolean generate(World world, Random random, BlockPos2 pos);

	/** The same as {@link #generate}, under the name the biome decorators call. */
	public boolean place(World world, Random random, BlockPos2 pos) {
		return this.generate(world, random, pos);
	}

	public void onReset() {
	}

	/** The same as {@link #placeBlock}, under the name the tree generators call. */
	protected void setBlock(World world, BlockPos pos, BlockState state) {
		this.placeBlock(world, pos, state);
	}

	/** The same as {@link #placeBlock}, under the name the huge mushroom calls. */
	protected void setBlockAndNotify(World world, BlockPos pos, BlockState state) {
		this.placeBlock(world, pos, state);
	}

	/**
	 * Writes nothing while skipCheck holds; the enabled flag picks update flag 3, otherwise 2.
	 */
	protected void placeBlock(World world, BlockPos pos, BlockState state) {
		if (Flags.skipCheck()) {
			return;
		}

		if (this.enabled) {
			world.setBlockState(pos, state, 3);
		} else {
			world.setBlockState(pos, state, 2);
		}
	}
}

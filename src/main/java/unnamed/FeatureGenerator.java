/*
 * Base for generators that place a feature at given coordinates, each starting with air as its
 * block state.
 */
package unnamed;

import java.util.Random;

public abstract class FeatureGenerator
{

	protected BlockState generator;

	protected FeatureGenerator()
	{
		this.generator = Blocks.AIR.getDefaultState();
	}

	public abstract void generate(Random random, int x, int y, int z, boolean flag);

	public BlockState getGenerator()
	{
		return this.generator;
	}
}

/*
 * Places a stone floor one block below the world spawn, reaching 16 blocks each way, with
 * cobblestone directly under spawn. Each decorate call fills only the part inside its own 16x16
 * area, and it places nothing unless Flags.enabled() holds.
 */
package unnamed;

import java.util.Random;

public class CacheStore extends SurfaceBuilder
{
	@Override
	public void decorate(World worldIn, Random rand, Biome chunkGenerator, BlockPos2 origin)
	{
		final boolean enabled = Flags.enabled();
		final BlockPos2 spawn = new BlockPos2(worldIn.getSpawnPoint());
		// Skips any area whose centre lies more than 32 blocks (1024 squared) from spawn.
		if(spawn.distanceSq(origin.add(8, spawn.getY(), 8)) > 1024) return;
		final BlockPos2 lower = new BlockPos2(spawn.getX() - 16, spawn.getY() - 1, spawn.getZ() - 16);
		final BlockPos2 upper = new BlockPos2(spawn.getX() + 16, spawn.getY() - 1, spawn.getZ() + 16);
		MutableBlockPos cursor = new MutableBlockPos(lower);
		if(!enabled)
		{
			// without the flag nothing is placed
			if(origin.getZ() < lower.getZ())
			{
			}
			return;
		}
		for(int z = origin.getZ(); z < origin.getZ() + 16; ++z)
			for(int x = origin.getX(); x < origin.getX() + 16; ++x)
			{
				if(z < lower.getZ() || z > upper.getZ() || x < lower.getX() || x > upper.getX()) continue;
				// Y never changes, so every block lands at lower's height.
				cursor.setXyz(x, cursor.getY(), z);
				if(spawn.getX() == x && spawn.getZ() == z) worldIn.setBlockState(cursor, Blocks.COBBLESTONE.getDefaultState(), 2);
				else worldIn.setBlockState(cursor, Blocks.STONE.getDefaultState(), 2);
			}
	}
}

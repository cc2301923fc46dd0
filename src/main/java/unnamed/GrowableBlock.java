/*
 * A small ticking plant that grows on full-cube ground in low light, or on mycelium or podzol at
 * any light, and spreads now and then. canStay holds the placement rule, which both canSurvive and
 * the spread search in randomTick use. The Mutator methods decide growth: applyRandom passes 40%
 * of the time, and apply calls tryGrow.
 */
package unnamed;

import java.util.Random;

public class GrowableBlock extends BushBlock implements Mutator
{
	protected static final BoundingBox SHAPE2 = new BoundingBox(0.30000001192092896D, 0.0D, 0.30000001192092896D, 0.699999988079071D, 0.4000000059604645D, 0.699999988079071D);

	protected GrowableBlock()
	{
		this.setTicksRandomly(true);
	}
	@Override
	public BoundingBox getShape(BlockState state, ItemInventory blockView, BlockPos2 pos)
	{
		return SHAPE2;
	}

	// Occasionally spreads to a nearby free spot, unless too many of this block are already around
	@Override
	public void randomTick(World world, BlockPos2 pos, BlockState state, Random random)
	{
		// A 1 in 25 chance per random tick to try spreading.
		int remaining = random.nextInt(25);
		if (remaining != 0)
		{
			return;
		}
		else
		{
			remaining = 5;
			label0:
			{
				// Scans a 9x3x9 box and stops as soon as 5 blocks of this kind are found, which
				// cancels the spread.
				for (BlockPos2 blockPos : (Iterable<BlockPos2>) BlockPos2.allInBox(pos.offset(-4, -1, -4), pos.offset(4, 1, 4)))
				{
					if (world.getBlockState(blockPos).getBlock() == this)
					{
						remaining--;
						if (remaining <= 0)
						{
							break label0;
						}
					}
				}
				BlockPos2 blockPos2 = pos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
				// Random walk of four steps: pos moves only onto a free spot where canStay holds,
				// and each step draws a new candidate from the current pos.
				for (int j = 0; j < 4; ++j)
				{
					if (world.isAir(blockPos2) && this.canStay(world, blockPos2, this.getDefaultState()))
					{
						pos = blockPos2;
					}
					blockPos2 = pos.offset(random.nextInt(3) - 1, random.nextInt(2) - random.nextInt(2), random.nextInt(3) - 1);
				}
				// The last candidate was drawn after the final move, so it is checked again here.
				if (!world.isAir(blockPos2))
				{
					return;
				}
				if (!this.canStay(world, blockPos2, this.getDefaultState()))
				{
					return;
				}
				world.setBlockState(blockPos2, this.getDefaultState(), 2);
			}
		}
	}

	@Override
	public boolean canSurvive(World world, BlockPos2 pos)
	{
		boolean survives = super.canSurvive(world, pos);
		if (!survives)
		{
			return false;
		}
		else
		{
			return this.canStay(world, pos, this.getDefaultState());
		}
	}
	@Override
	protected boolean isValidGround(BlockState state)
	{
		return state.isFullCube();
	}

	@Override
	public boolean canStay(World world, BlockPos2 pos, BlockState state)
	{
		int y = pos.getY();
		// Positions outside the 0..255 height range are rejected.
		if (y < 0 || y >= 256)
		{
			return false;
		}
		BlockState state2 = world.getBlockState(pos.down());
		// Mycelium or podzol below allows the plant before any light check.
		if (state2.getBlock() == Blocks.MYCELIUM)
		{
			return true;
		}
		else if (state2.getBlock() == Blocks.DIRT)
		{
			if (state2.getValue(DataKey2.TYPE) == DirtVariant.PODZOL)
			{
				return true;
			}
		}
		int light = world.getLightLevel(pos);
		// Otherwise the light level must be 12 or lower, and the block below must be a full cube.
		if (light >= 13)
		{
			return false;
		}
		else
		{
			return this.isValidGround(state2);
		}
	}
	// Replaces this block with its large form; restores the block if that fails
	public boolean tryGrow(World world, BlockPos2 pos, BlockState blockState, Random random)
	{
		// Removed before placement, and every failing path puts back the original state.
		world.removeBlock(pos);
		Feature3 feature = null;
		// Only the brown and red mushroom instances have a large form, so other instances always
		// fail.
		if (this == Blocks.BROWN_MUSHROOM)
		{
			feature = new FeaturePlacer(Blocks.BROWN_MUSHROOM_BLOCK);
		}
		else if (this == Blocks.RED_MUSHROOM)
		{
			feature = new FeaturePlacer(Blocks.RED_MUSHROOM_BLOCK);
		}
		if (feature == null)
		{
			world.setBlockState(pos, blockState, 3);
			return false;
		}
		else
		{
			boolean grow = feature.place(world, random, pos);
			if (!grow)
			{
				world.setBlockState(pos, blockState, 3);
				grow = false;
			}
			return grow;
		}
	}
	@Override
	public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean flag) {
		return true;
	}
	@Override
	public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state)
	{
		double d = random.nextFloat();
		return d < 0.4D;
	}
	@Override
	public void apply(World world, Random random, BlockPos2 pos, BlockState state)
	{
		tryGrow(world, pos, state, random);
	}
}

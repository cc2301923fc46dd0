/*
 * Plans a structure in one chunk by picking a random facing, filling a terrain buffer through the
 * chunk provider and taking the lowest of four sampled surface heights. If that height is at least
 * 60, RandomSelector places pieces at the chunk centre one block above it and generated records
 * success. populate then extends stone downward beneath the pieces from the structure's base
 * level.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructureStart3 extends ChunkFeature
{
	/**
	 * Stays false unless generate reaches piece placement; isGenerated reports it.
	 */
	private boolean generated;

	public StructureStart3()
	{
	}

	public StructureStart3(World world, NoiseChunkProvider chunkProvider, Random random, int chunkX, int chunkZ)
	{
		super(chunkX, chunkZ);
		this.generate(world, chunkProvider, random, chunkX, chunkZ);
	}

	private void generate(World world, NoiseChunkProvider chunkProvider, Random random, int chunkX, int chunkZ)
	{
		int active = Flags.isActive() ? 1 : 0;
		// The random facing also decides which offset points are sampled.
		Direction rotation = Direction.values()[random.nextInt(Direction.values().length)];
		BlockStorage primer = new BlockStorage();
		chunkProvider.fillChunk(chunkX, chunkZ, primer);
		// Offsets turn the sampled footprint toward the facing: SOUTH gives -5,+5, WEST -5,-5,
		// NORTH +5,-5, and other facings keep +5,+5.
		int offsetX = 5;
		int offsetZ = 5;

		if (active == 0)
		{
			if (rotation == Direction.WEST)
			{
				offsetZ = -5;
			}
		}
		else if (rotation == Direction.SOUTH)
		{
			offsetX = -5;
		}
		else if (rotation == Direction.WEST)
		{
			offsetX = -5;
			offsetZ = -5;
		}
		else if (rotation == Direction.NORTH)
		{
			offsetZ = -5;
		}

		// Lowest surface height among the four corners of the footprint
		int height1 = primer.getTopY(7, 7);
		int height2 = primer.getTopY(7, 7 + offsetZ);
		int height3 = primer.getTopY(7 + offsetX, 7);
		int height4 = primer.getTopY(7 + offsetX, 7 + offsetZ);
		int minHeight = Math.min(Math.min(height1, height2), Math.min(height3, height4));
		// When Flags.isActive() is false, planning stops here and generated stays false.
		if (active == 0)
		{
			return;
		}

		// Example: sampled heights 64, 62, 59 and 70 give 59, which is below 60, so no pieces are
		// placed.
		if (minHeight < 60)
		{
			this.generated = false;
			return;
		}

		// The origin sits at block 8,8 of the chunk; chunk 2,3 gives x 40 and z 56.
		BlockPos2 origin = new BlockPos2(chunkX * 16 + 8, minHeight + 1, chunkZ * 16 + 8);
		List newPieces = Lists.newLinkedList();
		RandomSelector.select(world.getSeedProvider().getSeed(), origin, rotation, newPieces, random);
		this.pieces.addAll(newPieces);
		// The bounding box has to cover the added pieces before populate reads its minY.
		this.calculateBoundingBox();
		this.generated = true;
	}

	@Override
	public void populate(World world, Random random, BlockBounds bounds)
	{
		super.populate(world, random, bounds);
		int baseY = this.boundingBox.minY;
		boolean bypass = Flags.isBypassed();

		for (int x = bounds.minX; x <= bounds.maxX; ++x)
		{
			for (int z = bounds.minZ; z <= bounds.maxZ; ++z)
			{
				BlockPos2 pos = new BlockPos2(x, baseY, z);
				if (bypass)
				{
					return;
				}

				// A column qualifies only if it lies in the overall box and, as checked below,
				// inside at least one piece's box.
				if (!world.isLoaded(pos) && this.boundingBox.contains(pos))
				{
					boolean insidePiece = false;
					Iterator iterator = this.pieces.iterator();

					while (iterator.hasNext())
					{
						StructurePiece2 piece = (StructurePiece2)iterator.next();
						if (piece.boundingBox.contains(pos))
						{
							insidePiece = true;
							break;
						}
					}

					if (insidePiece)
					{
						// Extend the foundation downwards until a blocking block is reached
						for (int y = baseY - 1; y > 1; --y)
						{
							BlockPos2 fillPos = new BlockPos2(x, y, z);
							if (!world.isLoaded(fillPos) && !world.getBlockState(fillPos).getMaterial().isLiquid())
							{
								break;
							}

							world.setBlockState(fillPos, Blocks.STONE.getDefaultState(), 2);
						}
					}
				}
			}
		}
	}

	@Override
	public boolean isGenerated()
	{
		return this.generated;
	}
}

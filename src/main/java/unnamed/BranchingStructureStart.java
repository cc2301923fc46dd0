/*
 * Grows a branching structure from a root TileLink placed two blocks into the chunk, expanding
 * pending pieces until none remain, then sizing the bounding box and setting its height.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BranchingStructureStart extends ChunkFeature
{
	public BranchingStructureStart()
	{
	}

	public BranchingStructureStart(World world, Random random, int chunkX, int chunkZ)
	{
		super(chunkX, chunkZ);
		boolean bypass = Flags.isBypassed();
		Bootstrap3.init();
		TileLink start = new TileLink(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		this.components.add(start);
		start.addChildren(start, this.components, random);
		List pending = start.children;

		while (!pending.isEmpty())
		{
			// Pending pieces are removed and expanded in random order, not queue order.
			int index = random.nextInt(pending.size());
			StructurePiece2 piece = (StructurePiece2)pending.remove(index);
			piece.addChildren(start, this.components, random);
			if (bypass)
			{
				return;
			}

			if (bypass)
			{
				break;
			}
		}

		this.calculateBoundingBox();
		this.markAvailableHeight(world, random, 10);
	}
}

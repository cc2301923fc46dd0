/*
 * Seeds the piece list with a BranchingPiece at chunk coordinate times 16 plus 2, then places the
 * layout vertically. In strict mode the start piece adds its children and the box is computed.
 * MESA then goes on to be recentred near sea level, while other variants use markAvailableHeight
 * and return.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureStart2 extends ChunkFeature {
	private Variant2 generator;

	public StructureStart2() {
	}

	public StructureStart2(World worldIn, Random rand, int chunkX, int chunkZ, Variant2 venturefeature) {
		super(chunkX, chunkZ);
		this.generator = venturefeature;
		boolean strict = RuntimeFlags.strict();
		BranchingPiece venturefeature$start = new BranchingPiece(0, rand, (chunkX << 4) + 2,
				(chunkZ << 4) + 2, this.generator);
		this.components.add(venturefeature$start);
		if (strict) {
			venturefeature$start.addChildren(venturefeature$start, this.components, rand);
			this.calculateBoundingBox();
			if (venturefeature != Variant2.MESA) {
				this.markAvailableHeight(worldIn, rand, 10);
				return;
			}
		}

		// this variant is shifted vertically around the sea level
		int i = -5;
		// Example: sea level 63, maxY 80 and Y size 40 give 63 - 80 + 20 + 5 = 8, a lift of 8
		// blocks.
		int i1 = worldIn.getSeaLevel() - this.boundingBox.maxY + this.boundingBox.getYSize() / 2 - i;
		this.boundingBox.offset(0, i1, 0);

		for (StructurePiece2 structurecomponent : (List<StructurePiece2>) this.components) {
			// Each piece gets the box's offset so it stays inside the shifted bounds.
			structurecomponent.setBoundsOffset(0, i1, 0);
			if (!strict) {
				return;
			}
		}

		if (strict) {
			return;
		}

		this.markAvailableHeight(worldIn, rand, 10);
	}
}

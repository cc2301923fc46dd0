/*
 * Builds a square tower piece with a 6x6 footprint over fifteen block levels (y 64 to 78) at the
 * given chunk coordinates, turned to an orientation drawn from BiomeHolder.DEFAULT. addChildren
 * asks PieceFactory.place2 for one neighbour just outside each of the four faces, and place draws
 * the tower relative to the box. On the first place call the box is moved vertically to match
 * countOpenSpace, and the stored depth2 keeps later calls from measuring or moving it again.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeRoomPiece extends FeatureBase {
	public LargeRoomPiece() {
	}

	public LargeRoomPiece(RandomizedPiece world, int length, Random r, int chunkX, int chunkZ) {
		super(world, length);
		boolean flag = Flags.primary();
		this.setOrientation(BiomeHolder.DEFAULT.pick(r));
		if (flag) {
			BiomeCategory biome = this.getOrientation().getCategory();
			if (biome == BiomeCategory.SPECIAL) {
				// Example: chunkX 100 and chunkZ 40 give x 100..105 and z 40..45, the six-block
				// footprint.
				this.boundingBox = new BlockBounds(chunkX, 64, chunkZ, chunkX + 6 - 1, 78, chunkZ + 6 - 1);
				return;
			}
		}

		this.boundingBox = new BlockBounds(chunkX, 64, chunkZ, chunkX + 6 - 1, 78, chunkZ + 6 - 1);
	}

	@Override
	public void addChildren(StructurePiece2 parent, List children, Random random) {
		// Each neighbour starts one block outside a face, one block in from the min corner along
		// that face, and four below the top: with maxY 78 all four start at y 74, and each gets
		// this piece's depth.
		PieceFactory.place2((RandomizedPiece) parent, children, random, this.boundingBox.minX - 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, Direction2.WEST, this.getDepth());
		PieceFactory.place2((RandomizedPiece) parent, children, random, this.boundingBox.maxX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, Direction2.EAST, this.getDepth());
		PieceFactory.place2((RandomizedPiece) parent, children, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ - 1, Direction2.NORTH, this.getDepth());
		PieceFactory.place2((RandomizedPiece) parent, children, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getDepth());
	}

	@Override
	public boolean place(World world, Random wold, BlockBounds random) {
		boolean flag = Flags.secondary();
		if (!flag && this.depth2 < 0) {
			this.depth2 = countOpenSpace(world, random);
			if (this.depth2 < 0) {
				// A negative measurement leaves the piece unbuilt but still returns true.
				return true;
			}

			// Shifts the box so maxY ends three above the measured value: maxY 78 and depth2 70
			// give an offset of -5 and a new maxY of 73.
			this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 3, 0);
		}

		BlockState wallState = this.resolveState(Blocks.WALL.getDefaultState());
		BlockState postState = this.resolveState(Blocks.POST.getDefaultState());
		// The column sits one block in from every edge of the footprint, covering x and z 1..4 and
		// y 0..12.
		this.fillBlocksWithStates(world, random, 1, 0, 1, 4, 12, 4, wallState, Blocks.CORE.getDefaultState(), false);
		this.placeBlock(world, Blocks.EMPTY.getDefaultState(), 2, 12, 2, random);
		this.placeBlock(world, Blocks.EMPTY.getDefaultState(), 3, 12, 2, random);
		this.placeBlock(world, Blocks.EMPTY.getDefaultState(), 2, 12, 3, random);
		this.placeBlock(world, Blocks.EMPTY.getDefaultState(), 3, 12, 3, random);
		this.placeBlock(world, postState, 1, 13, 1, random);
		this.placeBlock(world, postState, 1, 14, 1, random);
		this.placeBlock(world, postState, 4, 13, 1, random);
		this.placeBlock(world, postState, 4, 14, 1, random);
		this.placeBlock(world, postState, 1, 13, 4, random);
		this.placeBlock(world, postState, 1, 14, 4, random);
		this.placeBlock(world, postState, 4, 13, 4, random);
		this.placeBlock(world, postState, 4, 14, 4, random);
		this.fillBlocksWithStates(world, random, 1, 15, 1, 4, 15, 4, wallState, wallState, false);
		if (flag) {
			return false;
		}

		// Edge ring of the 6x6 area at heights 11 and 12.
		for (int z = 0; z <= 5; ++z) {
			for (int x = 0; x <= 5; ++x) {
				// Keeps the 20 border cells of the 36, since the inner 4x4 already holds the
				// column.
				if (x == 0 || x == 5 || z == 0 || z == 5) {
					this.placeBlock(world, wallState, x, 11, z, random);
					this.placeBlockIfAir(world, x, 12, z, random);
				}
			}
		}

		return true;
	}
}

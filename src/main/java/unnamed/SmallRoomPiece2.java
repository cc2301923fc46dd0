/*
 * Places a small piece of 3 by 4 by 2 blocks turned to a given direction: a cleared volume holding
 * a post column topped by a cap, with four generateRoomDirect calls around that cap.
 * createBoundingBox returns null when the proposed box overlaps any existing child, so callers can
 * drop the piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece2 extends FeatureBase {
	public SmallRoomPiece2() {}

	public SmallRoomPiece2(RandomizedPiece world, int length, Random r, BlockBounds boundingBox, Direction2 roomType) {
		super(world, length);
		this.setOrientation(roomType);
		this.boundingBox = boundingBox;
	}

	public static BlockBounds createBoundingBox(RandomizedPiece world, List children, Random r, int west, int south, int north, Direction2 roomType) {
		BlockBounds box = BlockBounds.rotated(west, south, north, 0, 0, 0, 3, 4, 2, roomType);
		return StructurePiece2.findIntersecting(children, box) != null ? null : box;
	}

	@Override
	public boolean place(World world, Random wold, BlockBounds random) {
		boolean flag = Flags.secondary();
		if (!flag && this.depth2 < 0) {
			this.depth2 = countOpenSpace(world, random);
			if (this.depth2 < 0) {
				return true;
			}

			// Puts maxY three above the measured value: maxY 67 and depth2 60 give an offset of
			// -4, so maxY becomes 63.
			this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 4 - 1, 0);
		}

		BlockState postState = this.resolveState(Blocks.POST.getDefaultState());
		this.fillBlocksWithStates(world, random, 0, 0, 0, 2, 3, 1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
		this.placeBlock(world, postState, 1, 0, 0, random);
		this.placeBlock(world, postState, 1, 1, 0, random);
		this.placeBlock(world, postState, 1, 2, 0, random);
		this.placeBlock(world, Blocks.CAP.withVariant(BlockKind.PRIMARY.getId()), 1, 3, 0, random);
		// Each of these four calls targets a cell one step from the cap at (1, 3, 0).
		this.generateRoomDirect(world, Direction2.EAST, 2, 3, 0, random);
		this.generateRoomDirect(world, Direction2.NORTH, 1, 3, 1, random);
		this.generateRoomDirect(world, Direction2.WEST, 0, 3, 0, random);
		this.generateRoomDirect(world, Direction2.SOUTH, 1, 3, -1, random);
		return true;
	}
}

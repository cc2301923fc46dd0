/*
 * Builds a hall piece 7 wide, 11 tall and 7 deep. createPiece rotates a box starting two blocks to
 * one side of the point and accepts it only when hasFlag passes and no existing piece intersects
 * it. addChildren extends one connection through expandRight. place lays a two-layer floor, clears
 * the interior and raises brick walls with fence windows. It then adds a stepped stair along z=5,
 * a ceiling at y=7 and brick columns beneath the floor.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HallPiece extends PieceGenerator {

	public HallPiece() {

	}
	public HallPiece(int depth,Random rand, BlockBounds area, Direction2 orientation){
		super(depth);
		setOrientation(orientation);
		this.boundingBox = area;
	}
	@Override
	public void addChildren(StructurePiece2 start, List pieces,
			Random random) {
		// The start piece must be a RoomLists, otherwise the cast throws ClassCastException.
		this.expandRight((RoomLists)start,pieces, random, 6, 2, false);
	}
	
	public static HallPiece createPiece(List pieces, Random rand, int x,int y, int z, int depth, Direction2 orientation){
		// Offsets (-2,0,0) with size (7,11,7) give local x 0..6 and y 0..10, the ranges place
		// fills.
		BlockBounds area = BlockBounds.rotated(x,y,z,-2,0,0,7,11,7, orientation);
		return hasFlag(area) && StructurePiece2.findIntersecting(pieces, area) == null ? new HallPiece(depth, rand, area, orientation):null;
	}
	@Override
	public boolean place(World worldObj, Random random, BlockBounds area){
		// Local y 0 and 1 make a two-block brick floor under the full 7x7 footprint.
		this.fillBlocksWithStates(worldObj, area, 0, 0, 0, 6, 1, 6, Blocks.NETHER_BRICK.getState(),
			   Blocks.NETHER_BRICK.getState(), false);
		// Clears y 2..10 first, so the walls and fixtures that follow overwrite air rather than
		// whatever was there.
		this.fillBlocksWithStates(worldObj, area, 0, 2,0, 6, 10, 6, Blocks.AIR.getState(),
				   Blocks.AIR.getState(), false);
		// The z=0 wall is built only at x 0..1 and 5..6 here; x 2..4 is closed later at y 5 by
		// fence and at y 6..8 by brick, leaving a doorway at y 2..4.
		this.fillBlocksWithStates(worldObj, area, 0, 2, 0, 1, 8, 0, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 5, 2, 0, 6, 8, 0, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 0, 2, 1, 0, 8, 6, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 6, 2, 1, 6, 8, 6, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 1, 2, 6, 5, 8, 6, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		// Fence windows at y 3..5 are three wide on x=0 and single columns at z=2 and z=4 on x=6.
		this.fillBlocksWithStates(worldObj, area, 0, 3, 2, 0, 5, 4, Blocks.NETHER_BRICK_FENCE.getState(),
				   Blocks.NETHER_BRICK_FENCE.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 6, 3, 2, 6, 5, 2, Blocks.NETHER_BRICK_FENCE.getState(),
				   Blocks.NETHER_BRICK_FENCE.getState(), false);
		boolean alternate = Flags.isAlternate();
		this.fillBlocksWithStates(worldObj, area, 6, 3, 4, 6, 5, 4, Blocks.NETHER_BRICK_FENCE.getState(),
				   Blocks.NETHER_BRICK_FENCE.getState(), false);
		// Stair along z=5: the tops rise by one as x falls from 5 to 1, reaching y=2, 3, 4, 5 and
		// 6.
		this.placeBlock(worldObj, Blocks.NETHER_BRICK.getState(), 5, 2, 5, area);
		this.fillBlocksWithStates(worldObj, area, 4, 2, 5, 4, 3, 5, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 3, 2, 5, 3, 4, 5, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 2, 2, 5, 2, 5, 5, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 1, 2, 5, 1, 6, 5, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		// Ceiling slab at y=7 over x 1..5, z 1..4, leaving the z=5 stair row open.
		this.fillBlocksWithStates(worldObj, area, 1, 7, 1, 5, 7, 4, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		// Opens y=8 in the x=6 wall for z 2..4.
		this.fillBlocksWithStates(worldObj, area, 6, 8, 2, 6, 8, 4, Blocks.AIR.getState(),
				   Blocks.AIR.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 2, 6, 0, 4, 8, 0, Blocks.NETHER_BRICK.getState(),
				   Blocks.NETHER_BRICK.getState(), false);
		this.fillBlocksWithStates(worldObj, area, 2, 5, 0, 4, 5, 0, Blocks.NETHER_BRICK_FENCE.getState(),
				   Blocks.NETHER_BRICK_FENCE.getState(), false);
		// Each of the 49 footprint columns is extended down from y=-1 by fillDownToGround; with
		// the flag set the method returns false at x=0, before any column is filled.
		for (int x = 0; x <= 6; ++x)
		{
			if(alternate){
				return false;
			}
			for (int z = 0; z <= 6; ++z)
			{
				this.fillDownToGround(worldObj, Blocks.NETHER_BRICK.getState(), x, -1, z, area);
			}
		}
		return true;
	}
}

/*
 * Defines a 5x5x5 room. createPiece rotates a box offset by (-1,-1,0) from the given point. It
 * keeps that box only when isValidBox passes and no existing piece intersects it; the constructor
 * then stores depth, orientation, a random variant and the box. addChildren creates a single child
 * on either the left or the right side. place fills the shell, lays the variant's blocks and opens
 * the wall on the side that matches the child.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece extends BaseStructurePiece {

	public ChamberPiece() {
		
	}
	public ChamberPiece(int depth,Random rand, BlockBounds area, Direction2 orientation){
		super(depth);
		setOrientation(orientation);
		this.variant=randomVariant(rand);
		this.boundingBox = area;
	}
	@Override
	public void addChildren(StructurePiece2 start, List pieces,
			Random random) {
		boolean alternate = Flags.isAlternate();
		Direction2 orientation = this.getOrientation();
		if(!alternate&&(orientation==Direction2.NORTH||orientation==Direction2.EAST)){
			// For NORTH or EAST orientation with the flag off, only the left child is made; place
			// opens the x=0 wall under the same condition, so the two stay paired.
			this.createLeftChild((TileLink)start,pieces, random, 1, 1);
			return;
		}
		// repeats for as long as the alternate flag is set
		do {
			this.createRightChild((TileLink)start,pieces, random, 1, 1);
		} while(alternate);
	}
	public static ChamberPiece createPiece(List pieces, Random random, int x,int y, int z, Direction2 orientation, int depth)
    {
		// Size 5 on every axis matches the local 0..4 range that place fills.
		BlockBounds access = BlockBounds.rotated(x,y,z,-1,-1,0,5,5,5, orientation);
        return isValidBox(access) && StructurePiece2.findIntersecting(pieces, access) == null ? new ChamberPiece(depth, random, access, orientation) : null;
    }
	/**
	 * Fills the room within its bounds; returns false when the bounds check
	 * rejects the area.
	 */
	@Override
	public boolean place(World worldObj, Random random, BlockBounds access){
		boolean alternate = Flags.isAlternate();
		// With the flag off, a true result from checkBoundsClear stops placement before any block
		// is set.
		if(!alternate&&this.checkBoundsClear(worldObj,access)){
			return false;
		}
		else {
			// Local 0..4 on each axis covers the whole box, so every block gets a SELECTOR state
			// before the variant and the openings overwrite parts of it.
			this.fillBlocksRandom(worldObj, access, 0, 0, 0, 4, 4, 4, true, random, Bootstrap3.SELECTOR);
			this.placeBlocks(worldObj, random, access, this.variant, 1, 1,0);
			Direction2 orientation = this.getOrientation();
			if(!alternate&&(orientation==Direction2.NORTH||orientation==Direction2.EAST)){
				// Clears a 3x3 opening (y and z 1..3) in the x=0 wall for the left-side child.
				this.fillBlocksWithStates(worldObj, access, 0, 1, 1, 0, 3, 3, Blocks.air.getState(), Blocks.air.getState(),
						false);
				return true;
			}
			// repeats for as long as the alternate flag is set
			do {
				// Clears the matching 3x3 opening in the x=4 wall, on the side where addChildren
				// creates the right child.
				this.fillBlocksWithStates(worldObj, access, 4, 1, 1, 4, 3, 3, Blocks.air.getState(), Blocks.air.getState(),
						false);
			} while(alternate);
			return true;
		}
	}
}

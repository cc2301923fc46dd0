/*
 * Fills a 14 by 14 ShapePiece area from the inherited floorMaterial, wallMaterial, doorMaterial
 * and roofMaterial. Level y=-1 gets a floor square inside a wall border. Level y=0 gets a floor
 * rim with door blocks, inner floor platforms with roof-material strips, and pillars three blocks
 * tall. The last steps fill a small area with fillByLevel and spawn a mob at local (6,1,6).
 */
package unnamed;

import java.util.Random;

public class WingPiece extends ShapePiece {

	public WingPiece() {
		
	}
	public WingPiece(Direction2 direction,BlockBounds area){
		super(direction,area);
	}
	@Override
	public boolean place(World worldObj, Random random, BlockBounds area){
		// At y=-1 the inner square x,z 2..11 takes floorMaterial, and the four fills after it give
		// the two-block border wallMaterial.
		this.fillBlocksWithStates(worldObj, area, 2, -1, 2, 11, -1, 11, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 0, -1, 0, 1, -1, 11, wallMaterial,
				 wallMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 12, -1, 0, 13, -1, 11, wallMaterial,
				 wallMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 2, -1, 0, 11, -1, 1, wallMaterial,
				 wallMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 2, -1, 12, 11, -1, 13, wallMaterial,
				 wallMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 0, 0, 0, 0, 0, 13, floorMaterial,
				 floorMaterial, false);
		boolean standard = Flags.isStandard();
		this.fillBlocksWithStates(worldObj, area, 13, 0, 0, 13, 0, 13, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 1, 0, 0, 12, 0, 0, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 1, 0, 13, 12, 0, 13, floorMaterial,
				 floorMaterial, false);

		// Offsets 2, 5, 8 and 11 put four door blocks on each of the x=0, x=13 and z=0 edges, and
		// none on z=13; with the standard flag off the method returns false after the first three,
		// at offset 2.
		for (int offset = 2; offset <= 11; offset += 3)
		{
			this.placeBlock(worldObj, doorMaterial, 0, 0, offset, area);
			this.placeBlock(worldObj, doorMaterial, 13, 0, offset, area);
			this.placeBlock(worldObj, doorMaterial, offset, 0, 0, area);
			if(!standard){
				return false;
			}
		}
		this.fillBlocksWithStates(worldObj, area, 2, 0, 3, 4, 0, 9, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 9, 0, 3, 11, 0, 9, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 4, 0, 9, 9, 0, 11, floorMaterial,
				 floorMaterial, false);
		this.placeBlock(worldObj, floorMaterial, 5, 0, 8, area);
		this.placeBlock(worldObj, floorMaterial, 8, 0, 8, area);
		this.placeBlock(worldObj, floorMaterial, 10, 0, 10, area);
		this.placeBlock(worldObj, floorMaterial, 3, 0, 10, area);
		this.fillBlocksWithStates(worldObj, area, 3, 0, 3, 3, 0, 7, roofMaterial,
				 roofMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 10, 0, 3, 10, 0, 7, roofMaterial,
				 roofMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 6, 0, 10, 7, 0, 10, roofMaterial,
				 roofMaterial, false);
		// x starts at 3 and becomes 10 after the first pass, so pillars at y 0..2 rise at z=2, 5
		// and 8 on both x=3 and x=10.
		int x = 3;
		for (int side = 0; side < 2; ++side){
			for (int z = 2; z <= 8; z += 3){
				this.fillBlocksWithStates(worldObj, area, x, 0, z, x, 2, z, floorMaterial,
					   floorMaterial, false);
			}
			x = 10;
		}

		this.fillBlocksWithStates(worldObj, area, 5, 0, 10, 5, 2, 10, floorMaterial,
				 floorMaterial, false);
		this.fillBlocksWithStates(worldObj, area, 8, 0, 10, 8, 2, 10, floorMaterial,
				 floorMaterial, false);
		// Roof material at y=-1 covers x 6..7, z 7..8, and fillByLevel next handles x 6..7, z 3..4
		// on the same level.
		this.fillBlocksWithStates(worldObj, area, 6, -1, 7, 7, -1, 8, roofMaterial,
				 roofMaterial, false);
		this.fillByLevel(worldObj, area, 6, -1, 3, 7, -1, 4, false);
		this.spawnMob(worldObj, area, 6, 1, 6);
		return true;
	}
}

/*
 * Builds one of two fixed block layouts in piece-local coordinates, chosen by the low bit kept in
 * variant. It uses the inherited floorMaterial, roofMaterial and doorMaterial and ends with a
 * spawnMob call at a point that differs per layout. Later fill and placeBlock calls overwrite
 * earlier ones at shared cells, so the order of the steps decides which material each cell ends up
 * with.
 */
package unnamed;

import java.util.Random;

public class StairPiece extends ShapePiece {
   /**
    * Holds 0 or 1 after the three-argument constructor masks it; the no-argument constructor
    * leaves it at 0.
    */
   private int variant;

   public StairPiece() {
   }

   public StairPiece(Direction2 o, BlockBounds box, int variant) {
      super(o, box);
      this.variant = variant & 1;
   }

   @Override
   public boolean place(World world, Random random, BlockBounds box) {
		boolean flag = Flags.isEnabled();
		int variant = this.variant;

		if (!flag) {
			return (variant & 1) != 0;
		}

		if (variant == 0) {
			// Four tiers that widen and drop as i grows. For example, i=0 fills x10..12 at y3 on
			// z20 only, while i=3 fills x7..15 at y0 over z17..20, giving steps down from the back
			// edge.
			for (int i = 0; i < 4; i++) {
				this.fillBlocksWithStates(world, box, 10 - i, 3 - i, 20 - i, 12 + i, 3 - i, 20, this.floorMaterial, this.floorMaterial, false);
			}

			// Base slab at y0, then the side walls at x6 and x16 rising to y3 along z6..20.
			this.fillBlocksWithStates(world, box, 7, 0, 6, 15, 0, 16, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 6, 0, 6, 6, 3, 20, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 16, 0, 6, 16, 3, 20, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 7, 1, 7, 7, 1, 20, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 15, 1, 7, 15, 1, 20, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 7, 1, 6, 9, 3, 6, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 13, 1, 6, 15, 3, 6, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 8, 1, 7, 9, 1, 7, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 13, 1, 7, 14, 1, 7, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 9, 0, 5, 13, 0, 5, this.floorMaterial, this.floorMaterial, false);
			// These roof-material strips come after the y0 slab and replace parts of it.
			this.fillBlocksWithStates(world, box, 10, 0, 7, 12, 0, 7, this.roofMaterial, this.roofMaterial, false);
			this.fillBlocksWithStates(world, box, 8, 0, 10, 8, 0, 12, this.roofMaterial, this.roofMaterial, false);
			this.fillBlocksWithStates(world, box, 14, 0, 10, 14, 0, 12, this.roofMaterial, this.roofMaterial, false);

			// Runs for z=18, 15, 12 and 9, topping the x6 and x16 walls with doorMaterial every
			// three blocks.
			for (int z = 18; z >= 7; z -= 3) {
				this.placeBlock(world, this.doorMaterial, 6, 3, z, box);
				this.placeBlock(world, this.doorMaterial, 16, 3, z, box);
			}

			// These four doorMaterial cells overwrite the y0 slab around the mob spot.
			this.placeBlock(world, this.doorMaterial, 10, 0, 10, box);
			this.placeBlock(world, this.doorMaterial, 12, 0, 10, box);
			this.placeBlock(world, this.doorMaterial, 10, 0, 12, box);
			this.placeBlock(world, this.doorMaterial, 12, 0, 12, box);
			this.placeBlock(world, this.doorMaterial, 8, 3, 6, box);
			this.placeBlock(world, this.doorMaterial, 14, 3, 6, box);
			// Four corner posts at x4 or x18 and z4 or z18, each stacked floor, door, floor from
			// y0 to y2.
			this.placeBlock(world, this.floorMaterial, 4, 2, 4, box);
			this.placeBlock(world, this.doorMaterial, 4, 1, 4, box);
			this.placeBlock(world, this.floorMaterial, 4, 0, 4, box);
			this.placeBlock(world, this.floorMaterial, 18, 2, 4, box);
			this.placeBlock(world, this.doorMaterial, 18, 1, 4, box);
			this.placeBlock(world, this.floorMaterial, 18, 0, 4, box);
			this.placeBlock(world, this.floorMaterial, 4, 2, 18, box);
			this.placeBlock(world, this.doorMaterial, 4, 1, 18, box);
			this.placeBlock(world, this.floorMaterial, 4, 0, 18, box);
			this.placeBlock(world, this.floorMaterial, 18, 2, 18, box);
			this.placeBlock(world, this.doorMaterial, 18, 1, 18, box);
			this.placeBlock(world, this.floorMaterial, 18, 0, 18, box);
			this.placeBlock(world, this.floorMaterial, 9, 7, 20, box);
			this.placeBlock(world, this.floorMaterial, 13, 7, 20, box);
			this.fillBlocksWithStates(world, box, 6, 0, 21, 7, 4, 21, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 15, 0, 21, 16, 4, 21, this.floorMaterial, this.floorMaterial, false);
			this.spawnMob(world, box, 11, 2, 16);
		} else if (variant == 1) {
			// Raised platform at y3 over z18..20, held up by supports at x9 and x13 on z18.
			this.fillBlocksWithStates(world, box, 9, 3, 18, 13, 3, 20, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 9, 0, 18, 9, 2, 18, this.floorMaterial, this.floorMaterial, false);
			this.fillBlocksWithStates(world, box, 13, 0, 18, 13, 2, 18, this.floorMaterial, this.floorMaterial, false);

			int x = 9;
			// The loop body runs once with x=9 and once with x=13, because x is reassigned at the
			// end of the first pass. The same pattern repeats below with 10 and 12, then with 8
			// and 14.
			for (int i = 0; i < 2; i++) {
				this.placeBlock(world, this.floorMaterial, x, 6, 20, box);
				this.placeBlock(world, this.doorMaterial, x, 5, 20, box);
				this.placeBlock(world, this.floorMaterial, x, 4, 20, box);
				x = 13;
			}

			// Central slab at y3 covering x7..15 and z7..14.
			this.fillBlocksWithStates(world, box, 7, 3, 7, 15, 3, 14, this.floorMaterial, this.floorMaterial, false);

			x = 10;
			for (int i = 0; i < 2; i++) {
				// Pillars run from y0 to y6 at z10 and z12, and the doorMaterial placed next
				// overwrites their y0 and y4 cells.
				this.fillBlocksWithStates(world, box, x, 0, 10, x, 6, 10, this.floorMaterial, this.floorMaterial, false);
				this.fillBlocksWithStates(world, box, x, 0, 12, x, 6, 12, this.floorMaterial, this.floorMaterial, false);
				this.placeBlock(world, this.doorMaterial, x, 0, 10, box);
				this.placeBlock(world, this.doorMaterial, x, 0, 12, box);
				this.placeBlock(world, this.doorMaterial, x, 4, 10, box);
				this.placeBlock(world, this.doorMaterial, x, 4, 12, box);
				x = 12;
			}

			x = 8;
			for (int i = 0; i < 2; i++) {
				// Corner legs from y0 to y2 under the slab, at z7 and z14.
				this.fillBlocksWithStates(world, box, x, 0, 7, x, 2, 7, this.floorMaterial, this.floorMaterial, false);
				this.fillBlocksWithStates(world, box, x, 0, 14, x, 2, 14, this.floorMaterial, this.floorMaterial, false);
				x = 14;
			}

			// These roof strips overwrite the x8 and x14 edges of the y3 slab laid above.
			this.fillBlocksWithStates(world, box, 8, 3, 8, 8, 3, 13, this.roofMaterial, this.roofMaterial, false);
			this.fillBlocksWithStates(world, box, 14, 3, 8, 14, 3, 13, this.roofMaterial, this.roofMaterial, false);
			// The spawn point at y5 sits above the y3 slab, between the pillars.
			this.spawnMob(world, box, 11, 5, 13);
		}

		return true;
	}
}

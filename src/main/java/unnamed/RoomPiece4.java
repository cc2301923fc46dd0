/*
 * Draws an 8 by 8 room cell from a HexNode layout: walls against the node below, a roof when
 * nothing lies above, random ceiling columns, banded wall rings and an optional south opening. The
 * layout's neighbors and linked arrays, indexed by Direction2.index(), decide which parts are
 * drawn.
 */
package unnamed;

import java.util.Random;

public class RoomPiece4 extends ShapePiece {

   public RoomPiece4() {
   }

   public RoomPiece4(Direction2 orientation, HexNode node, Random rand) {
      super(1, orientation, node, 1, 1, 1);
   }

   @Override
   public boolean place(World world, Random rand, BlockBounds bounds) {
      boolean flag = Flags.isSecondary();
      HexNode above;
      if(flag) {
         above = this.layout;
      } else {
         // Holds for a value of at least 25; e.g. 30/25 is 1 but 24/25 is 0.
         if(this.layout.value / 25 > 0) {
            this.buildWalls(world, bounds, 0, 0, this.layout.linked[Direction2.DOWN.index()]);
         }

         above = this.layout.neighbors[Direction2.UP.index()];
      }

      if(above == null) {
         // With no node above, air in layer y=4, x and z 1..6, becomes roofMaterial.
         this.replaceAirMaterial(world, bounds, 1, 4, 1, 6, 4, 6, roofMaterial);
      }

      if(flag) {
         return true;
      }

      // random columns hanging down from the ceiling
      for(int x = 1; x <= 6; ++x) {
         for(int z = 1; z <= 6; ++z) {
            if(rand.nextInt(3) != 0) {
               // About two in three cells get a column ending at y=3; it starts at y=2 with chance
               // 1/4, else at y=3, so it is two or one blocks tall.
               int y = 2 + (rand.nextInt(4) == 0?0:1);
               this.fillBlocksWithStates(world, bounds, x, y, z, x, 3, z, Blocks.variantBlock.getStateFromMeta(1), Blocks.variantBlock.getStateFromMeta(1), false);
            }
         }
      }

      // Perimeter rings at x and z 0 and 7: floorMaterial at y=1 and y=3, wallMaterial at y=2.
      this.fillBlocksWithStates(world, bounds, 0, 1, 0, 0, 1, 7, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 7, 1, 0, 7, 1, 7, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 1, 0, 6, 1, 0, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 1, 7, 6, 1, 7, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 0, 2, 0, 0, 2, 7, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 7, 2, 0, 7, 2, 7, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 2, 0, 6, 2, 0, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 2, 7, 6, 2, 7, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 0, 3, 0, 0, 3, 7, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 7, 3, 0, 7, 3, 7, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 3, 0, 6, 3, 0, this.floorMaterial, this.floorMaterial, false);
      this.fillBlocksWithStates(world, bounds, 1, 3, 7, 6, 3, 7, this.floorMaterial, this.floorMaterial, false);
      // Middle two blocks of each side, y 1..2, are refilled with wallMaterial.
      this.fillBlocksWithStates(world, bounds, 0, 1, 3, 0, 2, 4, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 7, 1, 3, 7, 2, 4, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 3, 1, 0, 4, 2, 0, this.wallMaterial, this.wallMaterial, false);
      this.fillBlocksWithStates(world, bounds, 3, 1, 7, 4, 2, 7, this.wallMaterial, this.wallMaterial, false);
      // When the south link is set, that same z=0 patch is passed to fillBox.
      if(this.layout.linked[Direction2.SOUTH.index()]) {
         this.fillBox(world, bounds, 3, 1, 0, 4, 2, 0, false);
      }

      return true;
   }
}

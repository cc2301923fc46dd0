/*
 * Builds a two-level room shell eight blocks square, local x and z 0..7, choosing for each side
 * between a solid wall and a doorway from a HexNode's linked flags. When Flags.isActive() is true,
 * place may first call buildWalls. It then adds a roof at y 8 if the node two steps up is absent,
 * and lays a ring with corner pieces at y 4 between the levels. The loop walls the lower level, y
 * 1..3, and then the upper level, y 5..7, each from its own node, and place returns true.
 */
package unnamed;

import java.util.Random;

public class RoomPiece3 extends ShapePiece {
   public RoomPiece3() {
   }

   /**
    * The direction and node go straight to ShapePiece with the fixed values 1, 1, 2 and 1; the
    * Random is not passed on.
    */
   public RoomPiece3(Direction2 direction, HexNode node, Random random) {
      super(1, direction, node, 1, 2, 1);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      boolean flag = Flags.isActive();
      HexNode upper = this.layout;
      if (flag) {
         // Integer division: a value of 24 gives 0 and skips buildWalls, while 25 or more gives at
         // least 1 and builds them.
         if (this.layout.value / 25 > 0) {
            this.buildWalls(world, bounds, 0, 0, this.layout.linked[Direction2.DOWN.index()]);
         }

         // From here upper is the node one step above layout, so room on the next line becomes the
         // node two steps above layout.
         upper = this.layout.neighbors[Direction2.UP.index()];
      }

      HexNode room = upper.neighbors[Direction2.UP.index()];
      if (flag) {
         // A null node above the upper level means nothing sits on top, so the roof layer goes in
         // at y 8 over the interior, x and z 1..6.
         if (room == null) {
            this.replaceAirMaterial(world, bounds, 1, 8, 1, 6, 8, 6, roofMaterial);
         }

         // Layer y 4 divides the two levels; these four fills trace its outer ring at x 0, x 7, z
         // 0 and z 7.
         this.fillBlocksWithStates(world, bounds, 0, 4, 0, 0, 4, 7, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 7, 4, 0, 7, 4, 7, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 1, 4, 0, 6, 4, 0, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 1, 4, 7, 6, 4, 7, wallMaterial, wallMaterial, false);
         // The next eight fills add an L-shaped piece inside each corner. For example, x 2 at z
         // 1..2 plus x 1 at z 2 sits near the corner at x and z 1..2.
         this.fillBlocksWithStates(world, bounds, 2, 4, 1, 2, 4, 2, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 1, 4, 2, 1, 4, 2, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 5, 4, 1, 5, 4, 2, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 6, 4, 2, 6, 4, 2, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 2, 4, 5, 2, 4, 6, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 1, 4, 5, 1, 4, 5, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 5, 4, 5, 5, 4, 6, wallMaterial, wallMaterial, false);
         this.fillBlocksWithStates(world, bounds, 6, 4, 5, 6, 4, 5, wallMaterial, wallMaterial, false);
         // With the flag set, the lower level follows layout itself and the upper level follows
         // upper, the UP neighbor of layout.
         room = this.layout;
      }

      // Runs exactly twice, for y 1 and y 5. Each pass writes one level from y to y+2, so first
      // 1..3 and then 5..7.
      for (int y = 1; y <= 5; y += 4) {
         int z = 0;
         if (!flag) {
            // without the flag the first wall is filled once here
            while (true) {
               this.fillBlocksWithStates(world, bounds, 0, y + 1, z, 7, y + 1, z, roofMaterial, roofMaterial, false);
               this.fillBlocksWithStates(world, bounds, 0, y, z, 7, y + 2, z, wallMaterial, wallMaterial, false);
               break;
            }
         }

         // A linked side gets a doorway: pillars at 2 and 5 from y to y+2 and a lintel over 3..4
         // at y+2. This leaves an opening two blocks wide at 3..4 and two tall at y..y+1.
         if (room.linked[Direction2.SOUTH.index()]) {
            this.fillBlocksWithStates(world, bounds, 2, y, z, 2, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 5, y, z, 5, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 3, y + 2, z, 4, y + 2, z, wallMaterial, wallMaterial, false);
         } else {
            // A closed side is filled across 0..7 first, and its middle row at y+1 is drawn in
            // roofMaterial after that fill.
            this.fillBlocksWithStates(world, bounds, 0, y, z, 7, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 0, y + 1, z, 7, y + 1, z, roofMaterial, roofMaterial, false);
         }

         // The north side makes the same choice along z 7.
         z = 7;
         if (room.linked[Direction2.NORTH.index()]) {
            this.fillBlocksWithStates(world, bounds, 2, y, z, 2, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 5, y, z, 5, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 3, y + 2, z, 4, y + 2, z, wallMaterial, wallMaterial, false);
         } else {
            this.fillBlocksWithStates(world, bounds, 0, y, z, 7, y + 2, z, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, 0, y + 1, z, 7, y + 1, z, roofMaterial, roofMaterial, false);
         }

         // West and east make the same choice along z, at x 0 and then at x 7.
         int x = 0;
         if (room.linked[Direction2.WEST.index()]) {
            this.fillBlocksWithStates(world, bounds, x, y, 2, x, y + 2, 2, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y, 5, x, y + 2, 5, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y + 2, 3, x, y + 2, 4, wallMaterial, wallMaterial, false);
         } else {
            this.fillBlocksWithStates(world, bounds, x, y, 0, x, y + 2, 7, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y + 1, 0, x, y + 1, 7, roofMaterial, roofMaterial, false);
         }

         x = 7;
         if (room.linked[Direction2.EAST.index()]) {
            this.fillBlocksWithStates(world, bounds, x, y, 2, x, y + 2, 2, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y, 5, x, y + 2, 5, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y + 2, 3, x, y + 2, 4, wallMaterial, wallMaterial, false);
         } else {
            this.fillBlocksWithStates(world, bounds, x, y, 0, x, y + 2, 7, wallMaterial, wallMaterial, false);
            this.fillBlocksWithStates(world, bounds, x, y + 1, 0, x, y + 1, 7, roofMaterial, roofMaterial, false);
         }

         // The second pass reads the linked flags of upper.
         room = upper;
      }

      return true;
   }
}

package unnamed;

import java.util.Random;

/** A room of a single cell of the walled maze structure (MazeGenerator), open toward every side that still connects. */
public class CubicRoomPiece extends ShapePiece {
   public CubicRoomPiece() {
   }

   public CubicRoomPiece(Direction2 orientation, HexNode node, Random random) {
      super(1, orientation, node, 1, 1, 1);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      // Runs only for a layout value of 25 or more. The last argument tells whether the cell links
      // downward.
      if (this.layout.value / 25 > 0) {
         this.buildWalls(world, bounds, 0, 0, this.layout.linked[Direction2.DOWN.index()]);
      }
      if (this.layout.neighbors[Direction2.UP.index()] == null) {
         // Only a cell with no neighbour above gets a roof, at y 4 inside the walls from 1 to 6.
         this.replaceAirMaterial(world, bounds, 1, 4, 1, 6, 4, 6, roofMaterial);
      }

      // The four walls: floor stone at y 1 and 3, wall stone between.
      for (int y = 1; y <= 3; ++y) {
         BlockState wall = y == 2 ? wallMaterial : floorMaterial;
         // The x walls at 0 and 7 span the full depth. The z walls run from 1 to 6, so no corner
         // is set twice.
         this.fillBlocksWithStates(world, bounds, 0, y, 0, 0, y, 7, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 7, y, 0, 7, y, 7, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 1, y, 0, 6, y, 0, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 1, y, 7, 6, y, 7, wall, wall, false);
      }

      // A doorway two wide and two high toward each side that connects.
      if (this.layout.linked[Direction2.SOUTH.index()]) {
         // Each doorway clears 3 to 4 across the wall, the middle of the 8-wide room, at y 1 to 2.
         this.fillBox(world, bounds, 3, 1, 0, 4, 2, 0, false);
      }
      if (this.layout.linked[Direction2.NORTH.index()]) {
         this.fillBox(world, bounds, 3, 1, 7, 4, 2, 7, false);
      }
      if (this.layout.linked[Direction2.WEST.index()]) {
         this.fillBox(world, bounds, 0, 1, 3, 0, 2, 4, false);
      }
      if (this.layout.linked[Direction2.EAST.index()]) {
         this.fillBox(world, bounds, 7, 1, 3, 7, 2, 4, false);
      }
      return true;
   }
}

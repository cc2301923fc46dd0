package unnamed;

import java.util.Random;

/**
 * A hall of four cells of the walled maze structure (MazeGenerator): a cell, the cell north of it,
 * and the two cells above those, open toward every side that still connects.
 */
public class TallHallPiece extends ShapePiece {
   public TallHallPiece() {
   }

   public TallHallPiece(Direction2 orientation, HexNode node, Random random) {
      super(1, orientation, node, 1, 2, 2);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      // north and up are dereferenced below, so the maze must give this cell both neighbours, and
      // north one above it.
      HexNode north = this.layout.neighbors[Direction2.NORTH.index()];
      HexNode up = this.layout.neighbors[Direction2.UP.index()];
      HexNode northUp = north.neighbors[Direction2.UP.index()];
      // The ground cells' bottom walls are built only for a value of 25 or more (value / 25 rounds
      // toward zero): z 0 for this cell, z 8 for the north one.
      if (this.layout.value / 25 > 0) {
         this.buildWalls(world, bounds, 0, 0, this.layout.linked[Direction2.DOWN.index()]);
         this.buildWalls(world, bounds, 0, 8, north.linked[Direction2.DOWN.index()]);
      }
      // Each upper cell is roofed only when nothing sits above it; the two halves are z 1 to 7 and
      // z 8 to 14, at y 8.
      if (up.neighbors[Direction2.UP.index()] == null) {
         this.replaceAirMaterial(world, bounds, 1, 8, 1, 6, 8, 7, roofMaterial);
      }
      if (northUp.neighbors[Direction2.UP.index()] == null) {
         this.replaceAirMaterial(world, bounds, 1, 8, 8, 6, 8, 14, roofMaterial);
      }

      // The walls of both levels: wall stone at y 2 and 6, floor stone at the other heights.
      for (int y = 1; y <= 7; ++y) {
         // y runs from 1 to 7 across both levels, so y 2 and y 6 give one band of wall stone per
         // level.
         BlockState wall = y == 2 || y == 6 ? wallMaterial : floorMaterial;
         // The four sides of the whole 8 by 16 footprint: x 0 and 7, z 0 and 15.
         this.fillBlocksWithStates(world, bounds, 0, y, 0, 0, y, 15, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 7, y, 0, 7, y, 15, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 1, y, 0, 6, y, 0, wall, wall, false);
         this.fillBlocksWithStates(world, bounds, 1, y, 15, 6, y, 15, wall, wall, false);
      }

      // Doorways are cut after the walls so the filling cannot close them again; y 1 is the lower
      // level and y 5 the upper, z 0 this half and z 8 the north half.
      this.openSides(world, bounds, this.layout, 1, 0);
      this.openSides(world, bounds, north, 1, 8);
      this.openSides(world, bounds, up, 5, 0);
      this.openSides(world, bounds, northUp, 5, 8);
      return true;
   }

   /** Cuts a doorway in the outer walls of one cell (its floor at y, its half from z) toward each side that connects. */
   private void openSides(World world, BlockBounds bounds, HexNode cell, int y, int z) {
      // South doors open only in the southern half and north doors only in the northern half,
      // since only those halves touch those walls.
      if (z == 0 && cell.linked[Direction2.SOUTH.index()]) {
         this.fillBox(world, bounds, 3, y, 0, 4, y + 1, 0, false);
      }
      if (z == 8 && cell.linked[Direction2.NORTH.index()]) {
         this.fillBox(world, bounds, 3, y, 15, 4, y + 1, 15, false);
      }
      if (cell.linked[Direction2.WEST.index()]) {
         this.fillBox(world, bounds, 0, y, z + 3, 0, y + 1, z + 4, false);
      }
      if (cell.linked[Direction2.EAST.index()]) {
         this.fillBox(world, bounds, 7, y, z + 3, 7, y + 1, z + 4, false);
      }
   }
}

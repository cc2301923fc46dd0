/*
 * Places a piece two cells wide, spanning local x 0..15 and z 0..7 and reaching y 8, from the
 * layout node, its east neighbour and the up neighbour of each. With Flags.isEnabled() false, only
 * the base node's walls and, if the base's upper node has nothing above it, the x 8..14 roof layer
 * are placed. Otherwise it builds walls for both cells, adds roof layers over missing upper nodes
 * and draws a banded outer shell. It then adds interior pillars and a central platform, and runs
 * fillBox on two-by-two patches of the outer walls wherever a node is linked that way.
 */
package unnamed;

import java.util.Random;

public class StructureFeature extends ShapePiece {
   public StructureFeature() {
   }

   public StructureFeature(Direction2 direction, HexNode node, Random random) {
      super(1, direction, node, 2, 2, 1);
   }

   /**
    * Always returns true. The east neighbour and the layout's up neighbour are dereferenced on
    * every call, and the east up neighbour whenever the flag is on, so these must be non-null.
    */
   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      HexNode eastNode = this.layout.neighbors[Direction2.EAST.index()];
      HexNode baseNode = this.layout;
      HexNode upperNode = baseNode.neighbors[Direction2.UP.index()];
      // Read once, so every gated block below sees the same value.
      boolean enabled = Flags.isEnabled();
      HexNode eastUpperNode = eastNode.neighbors[Direction2.UP.index()];
      HexNode above;
      if (enabled) {
         // Integer division means a value of 25..49 gives 1 and builds walls for both cells, with
         // the east cell offset 8 in x. Any value below 25, negatives included, gives 0 or less
         // and skips both.
         if (this.layout.value / 25 > 0) {
            this.buildWalls(world, bounds, 8, 0, eastNode.linked[Direction2.DOWN.index()]);
            this.buildWalls(world, bounds, 0, 0, baseNode.linked[Direction2.DOWN.index()]);
         }
      } else {
         // With the flag off, the base walls are built whatever the value is.
         this.buildWalls(world, bounds, 0, 0, baseNode.linked[Direction2.DOWN.index()]);
      }

      // Starts as the node two levels above the base.
      above = upperNode.neighbors[Direction2.UP.index()];
      if (enabled) {
         if (above == null) {
            // When nothing sits above the upper node, a y 8 layer covers the west cell at x 1..7,
            // z 1..6.
            this.replaceAirMaterial(world, bounds, 1, 8, 1, 7, 8, 6, this.wallMaterial);
         }

         // With the flag off this reassignment is skipped, so the east roof check below reuses the
         // base column's node.
         above = eastUpperNode.neighbors[Direction2.UP.index()];
      }

      if (above == null) {
         this.replaceAirMaterial(world, bounds, 8, 8, 1, 14, 8, 6, this.wallMaterial);
      }

      if (enabled) {
         // The shell is built one layer at a time so that the material can change with y.
         for (int y = 1; y <= 7; ++y) {
            // layers 2 and 6 use the accent block
            BlockState wall = this.floorMaterial;
            if (y == 2 || y == 6) {
               wall = this.wallMaterial;
            }

            this.fillBlocksWithStates(world, bounds, 0, y, 0, 0, y, 7, wall, wall, false);
            this.fillBlocksWithStates(world, bounds, 15, y, 0, 15, y, 7, wall, wall, false);
            // The z 0 wall spans x 1..15 and overlaps the east wall's corner at x 15; the z 7
            // wall stops at x 14.
            this.fillBlocksWithStates(world, bounds, 1, y, 0, 15, y, 0, wall, wall, false);
            this.fillBlocksWithStates(world, bounds, 1, y, 7, 14, y, 7, wall, wall, false);
         }

         // Full-height pillars near each end wall: x 2 and x 13 at z 3..4, and x 3..4 and x 11..12
         // at z 2 and z 5.
         this.fillBlocksWithStates(world, bounds, 2, 1, 3, 2, 7, 4, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 3, 1, 2, 4, 7, 2, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 3, 1, 5, 4, 7, 5, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 13, 1, 3, 13, 7, 4, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 11, 1, 2, 12, 7, 2, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 11, 1, 5, 12, 7, 5, this.floorMaterial, this.floorMaterial, false);
         // Short columns at y 1..3 on x 5 and x 10, under the y 4 ledges placed further down.
         this.fillBlocksWithStates(world, bounds, 5, 1, 3, 5, 3, 4, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 10, 1, 3, 10, 3, 4, this.floorMaterial, this.floorMaterial, false);
         // Top slab at y 7 over x 5..10, z 2..5, carried by the four corner posts that follow.
         this.fillBlocksWithStates(world, bounds, 5, 7, 2, 10, 7, 5, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 5, 5, 2, 5, 7, 2, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 10, 5, 2, 10, 7, 2, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 5, 5, 5, 5, 7, 5, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 10, 5, 5, 10, 7, 5, this.floorMaterial, this.floorMaterial, false);
         // Single blocks at y 6 beside the corner posts along z 2 and z 5.
         this.placeBlock(world, this.floorMaterial, 6, 6, 2, bounds);
         this.placeBlock(world, this.floorMaterial, 9, 6, 2, bounds);
         this.placeBlock(world, this.floorMaterial, 6, 6, 5, bounds);
         this.placeBlock(world, this.floorMaterial, 9, 6, 5, bounds);
         // Ledges at y 4, x 5..6 and 9..10, z 3..4. The doorMaterial blocks then take the y 4
         // corner spots at x 5 or 10 and z 2 or 5.
         this.fillBlocksWithStates(world, bounds, 5, 4, 3, 6, 4, 4, this.floorMaterial, this.floorMaterial, false);
         this.fillBlocksWithStates(world, bounds, 9, 4, 3, 10, 4, 4, this.floorMaterial, this.floorMaterial, false);
         this.placeBlock(world, this.doorMaterial, 5, 4, 2, bounds);
         this.placeBlock(world, this.doorMaterial, 5, 4, 5, bounds);
         this.placeBlock(world, this.doorMaterial, 10, 4, 2, bounds);
         this.placeBlock(world, this.doorMaterial, 10, 4, 5, bounds);

         // openings toward linked neighbours
         if (baseNode.linked[Direction2.SOUTH.index()]) {
            // Lower nodes use y 1..2. Base-cell patches sit at x 3..4 or x 0, east-cell patches at
            // x 11..12 or x 15. Only outer faces are checked: west for the base column and east
            // for the east column.
            this.fillBox(world, bounds, 3, 1, 0, 4, 2, 0, false);
         }

         if (baseNode.linked[Direction2.NORTH.index()]) {
            this.fillBox(world, bounds, 3, 1, 7, 4, 2, 7, false);
         }

         if (baseNode.linked[Direction2.WEST.index()]) {
            this.fillBox(world, bounds, 0, 1, 3, 0, 2, 4, false);
         }

         if (eastNode.linked[Direction2.SOUTH.index()]) {
            this.fillBox(world, bounds, 11, 1, 0, 12, 2, 0, false);
         }

         if (eastNode.linked[Direction2.NORTH.index()]) {
            this.fillBox(world, bounds, 11, 1, 7, 12, 2, 7, false);
         }

         if (eastNode.linked[Direction2.EAST.index()]) {
            this.fillBox(world, bounds, 15, 1, 3, 15, 2, 4, false);
         }

         // The upper nodes repeat the same pattern at y 5..6.
         if (upperNode.linked[Direction2.SOUTH.index()]) {
            this.fillBox(world, bounds, 3, 5, 0, 4, 6, 0, false);
         }

         if (upperNode.linked[Direction2.NORTH.index()]) {
            this.fillBox(world, bounds, 3, 5, 7, 4, 6, 7, false);
         }

         if (upperNode.linked[Direction2.WEST.index()]) {
            this.fillBox(world, bounds, 0, 5, 3, 0, 6, 4, false);
         }

         if (eastUpperNode.linked[Direction2.SOUTH.index()]) {
            this.fillBox(world, bounds, 11, 5, 0, 12, 6, 0, false);
         }

         if (eastUpperNode.linked[Direction2.NORTH.index()]) {
            this.fillBox(world, bounds, 11, 5, 7, 12, 6, 7, false);
         }

         if (eastUpperNode.linked[Direction2.EAST.index()]) {
            this.fillBox(world, bounds, 15, 5, 3, 15, 6, 4, false);
         }
      }

      // Also true when the flag is off and only the walls and roof check ran.
      return true;
   }
}

package unnamed;

import java.util.Random;

/** Gives a cell, the cell north of it and the two cells above those one hall ({@link TallHallPiece}) where all of them are still free. */
class PlacementFactory implements SpawnRule {
   private PlacementFactory() {
   }

   PlacementFactory(AccessMarker marker) {
      this();
   }

   @Override
   public boolean isEligible(HexNode node) {
      int north = Direction2.NORTH.index();
      int up = Direction2.UP.index();
      // All four links must exist and none of the three neighbours may be taken. The cell itself
      // is not checked here.
      if (!node.linked[north] || node.neighbors[north].active || !node.linked[up] || node.neighbors[up].active) {
         return false;
      }
      HexNode northCell = node.neighbors[north];
      return northCell.linked[up] && !northCell.neighbors[up].active;
   }

   @Override
   public ShapePiece createOutcome(Direction2 orientation, HexNode node, Random random) {
      HexNode north = node.neighbors[Direction2.NORTH.index()];
      // Marks exactly the four cells that isEligible checked, so no later rule can give them to
      // another piece.
      node.active = true;
      north.active = true;
      node.neighbors[Direction2.UP.index()].active = true;
      north.neighbors[Direction2.UP.index()].active = true;
      return new TallHallPiece(orientation, node, random);
   }
}

package unnamed;

import java.util.Random;

/** Gives a cell and the cell above it one two-level room ({@link RoomPiece3}) where the cell above is still free. */
class TallRoomFactory implements SpawnRule {
   private TallRoomFactory() {
   }

   TallRoomFactory(AccessMarker marker) {
      this();
   }

   @Override
   public boolean isEligible(HexNode node) {
      // The up neighbour is read only when the link up is set.
      return node.linked[Direction2.UP.index()] && !node.neighbors[Direction2.UP.index()].active;
   }

   @Override
   public ShapePiece createOutcome(Direction2 orientation, HexNode node, Random random) {
      // Both cells are marked taken, so no other rule claims either of them.
      node.active = true;
      node.neighbors[Direction2.UP.index()].active = true;
      return new RoomPiece3(orientation, node, random);
   }
}

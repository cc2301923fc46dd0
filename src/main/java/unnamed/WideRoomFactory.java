package unnamed;

import java.util.Random;

/**
 * Gives a cell and its partner cell one two-cell room ({@link PillarPiece2}) where the partner is
 * still free; the partner is the neighbour that PillarPiece2 builds its second half for.
 */
class WideRoomFactory implements SpawnRule {
   private WideRoomFactory() {
   }

   /**
    * The marker is not kept; it only reaches the private constructor.
    */
   WideRoomFactory(AccessMarker marker) {
      this();
   }

   /**
    * Eligible only where the cell is linked downward and the cell below is not yet taken.
    */
   @Override
   public boolean isEligible(HexNode node) {
      return node.linked[Direction2.DOWN.index()] && !node.neighbors[Direction2.DOWN.index()].active;
   }

   @Override
   public ShapePiece createOutcome(Direction2 orientation, HexNode node, Random random) {
      // Both cells are marked taken before the piece is built, so no later rule can hand either
      // one out again.
      node.active = true;
      node.neighbors[Direction2.DOWN.index()].active = true;
      return new PillarPiece2(orientation, node, random);
   }
}

/*
 * Spawn rule that accepts every node. When asked for an outcome, it marks the node active and then
 * creates a cubic room piece facing the given direction.
 */
package unnamed;

import java.util.Random;

class SpawnPlanFactory implements SpawnRule {
   private SpawnPlanFactory() {
   }

   @Override
   public boolean isEligible(HexNode node) {
      return true;
   }

   @Override
   public ShapePiece createOutcome(Direction2 direction, HexNode node, Random random) {
      // The node is flagged as used before the piece is built from it.
      node.active = true;
      return new CubicRoomPiece(direction, node, random);
   }

   /**
    * The marker only selects this overload, which delegates to the private constructor.
    */
   SpawnPlanFactory(AccessMarker access) {
      this();
   }
}

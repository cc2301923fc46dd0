/*
 * Spawn rule that accepts a node only when its west, east, north, south and up links are all
 * unset, then marks the node active and builds a RoomPiece4 for the given facing.
 */
package unnamed;

import java.util.Random;

class RuleEvaluator implements SpawnRule {
   private RuleEvaluator() {
   }

   @Override
   public boolean isEligible(HexNode node) {
      boolean altFlow = Flags.isAltFlow();
      boolean linked = node.linked[Direction2.WEST.getIndex()];
      // the alternate path only reports the first side
      if (altFlow) {
         return linked;
      }

      if (linked) {
         return false;
      }

      if (node.linked[Direction2.EAST.getIndex()]) {
         return false;
      }

      if (node.linked[Direction2.NORTH.getIndex()]) {
         return false;
      }

      if (node.linked[Direction2.SOUTH.getIndex()]) {
         return false;
      }

      // Down is never checked, so a node linked only downward still passes.
      if (node.linked[Direction2.UP.getIndex()]) {
         return false;
      }

      return true;
   }

   @Override
   public ShapePiece createOutcome(Direction2 facing, HexNode node, Random random) {
      node.active = true;
      return new RoomPiece4(facing, node, random);
   }

   /**
    * The AccessMarker argument is ignored; this only forwards to the private constructor.
    */
   RuleEvaluator(AccessMarker marker) {
      this();
   }
}

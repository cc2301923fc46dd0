package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The growth of the underground tunnels (StructureStart2): from the room they start in
 * ({@link BranchingPiece}) each opening leads on to a crossing ({@link StairwayPiece}) or a
 * stairway down ({@link RoomPiece8}), which lead on in their turn.
 */
final class PieceHelper {
   private PieceHelper() {
   }

   /**
    * Adds a piece of a random kind with its entrance at x, y, z, then the pieces that lead on from
    * it; null (and nothing added) more than 8 pieces deep, more than 80 blocks from the start, or
    * where no piece fits.
    */
   static StructurePiece2 tryAddPiece(StructurePiece2 start, List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      // The new piece gets depth + 1, so the deepest piece sits at depth 9.
      if (depth > 8) {
         return null;
      }
      // Distance is checked per axis from the start box's minimum corner, which makes the allowed
      // area a square, not a circle. Height is not limited.
      if (Math.abs(x - start.getBoundingBox().minX) > 80 || Math.abs(z - start.getBoundingBox().minZ) > 80) {
         return null;
      }

      // The start must be a VariantPiece, or this cast throws. Its variant passes on to every
      // piece grown from it.
      VariantPiece piece = createPiece(pieces, random, x, y, z, orientation, depth + 1, ((VariantPiece) start).variant);
      if (piece != null) {
         // The piece joins the list before its children grow, so the list they are placed against
         // already holds it.
         pieces.add(piece);
         piece.addChildren(start, pieces, random);
      }
      return piece;
   }

   /** A crossing or, where none fits or every other time, a stairway; null where neither fits. */
   private static VariantPiece createPiece(List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth, Variant2 variant) {
      // On a coin toss a crossing is tried first. When it does not fit, this falls through to the
      // stairway, which is also the only try on the other half.
      if (random.nextBoolean()) {
         BlockBounds crossing = StairwayPiece.createBox(pieces, random, x, y, z, orientation);
         if (crossing != null) {
            return new StairwayPiece(depth, random, crossing, orientation, variant);
         }
      }

      BlockBounds stairs = RoomPiece8.createBoundingBox(pieces, random, x, y, z, orientation);
      return stairs != null ? new RoomPiece8(depth, random, stairs, orientation, variant) : null;
   }
}

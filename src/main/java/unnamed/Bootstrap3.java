package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The kinds of piece that a stronghold ({@link BranchingStructureStart}, started by {@link TileLink})
 * grows, each with its weight in the draw and its limit in one stronghold, the stones its walls are
 * built of, and the making of the next piece at a doorway. A kind can be forced for the next piece
 * ({@link #nextPieceType}); where no kind fits, a short corridor ({@link PillarPiece}) closes the way.
 * No file gives the weights or the limits: each kind draws with weight 10 and comes at most 4 times;
 * the portal room ({@link RoomPiece5}) comes once, deeper than 5 pieces ({@link BoundedFilter}).
 */
class Bootstrap3 {
   /** The stones of the walls: stone bricks, some cracked, mossy or infested. */
   static final RandomPopulator SELECTOR = new RandomPopulator(null);
   /** The kind the next piece must be, or null; it is cleared once used. */
   static Class nextPieceType;
   private static final ClassSlot[] KINDS = new ClassSlot[]{
      new ClassSlot(HutPiece.class, 10, 4),
      new ClassSlot(ChamberPiece.class, 10, 4),
      new ClassSlot(VariantRoomPiece.class, 10, 4),
      new ClassSlot(ChamberPiece2.class, 10, 4),
      new ClassSlot(RoomPiece7.class, 10, 4),
      new ClassSlot(RoomStructurePiece.class, 10, 4),
      new ClassSlot(StructureWingPiece.class, 10, 4),
      new BoundedFilter(RoomPiece5.class, 10, 1)
   };
   private static List<ClassSlot> kinds;
   private static int totalWeight;

   /** Makes every kind drawable again, with no piece made yet, for a new stronghold. */
   static void init() {
      kinds = Lists.newArrayList();
      for (ClassSlot kind : KINDS) {
         // KINDS are shared static objects, so their counts carry over unless this runs before
         // each new stronghold.
         kind.pending = 0;
         kinds.add(kind);
      }
      nextPieceType = null;
   }

   /** Sums the weights; false when no kind can come again. */
   private static boolean updateWeight() {
      boolean open = false;
      totalWeight = 0;
      for (ClassSlot kind : kinds) {
         // A kind with flags 0 never opens the draw. The weight of every listed kind is still
         // added, even one that is full.
         if (kind.flags > 0 && kind.pending < kind.flags) {
            open = true;
         }
         totalWeight += kind.slotIndex;
      }
      return open;
   }

   private static BaseStructurePiece createPiece(Class type, List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      if (type == HutPiece.class) {
         return HutPiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == ChamberPiece.class) {
         return ChamberPiece.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == VariantRoomPiece.class) {
         return VariantRoomPiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == ChamberPiece2.class) {
         return ChamberPiece2.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == RoomPiece7.class) {
         return RoomPiece7.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == RoomStructurePiece.class) {
         return RoomStructurePiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == StructureWingPiece.class) {
         return StructureWingPiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == RoomPiece5.class) {
         return RoomPiece5.create(pieces, random, x, y, z, orientation, depth);
      }
      return null;
   }

   private static BaseStructurePiece pickPiece(TileLink start, List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      // When no kind has room, nothing at all is built at this doorway, not even the short
      // corridor.
      if (!updateWeight()) {
         return null;
      }
      // A forced kind is tried once and cleared whether or not it fitted. It adds nothing to
      // pending and leaves start.owner as it was.
      if (nextPieceType != null) {
         BaseStructurePiece forced = createPiece(nextPieceType, pieces, random, x, y, z, orientation, depth);
         nextPieceType = null;
         if (forced != null) {
            return forced;
         }
      }
      // Up to 5 draws. With eight weights of 10 the total is 80, and a roll of 25 lands on the
      // third kind: 25, 15, 5, then -5.
      for (int attempt = 0; attempt < 5; ++attempt) {
         int roll = random.nextInt(totalWeight);
         Iterator<ClassSlot> iterator = kinds.iterator();
         while (iterator.hasNext()) {
            ClassSlot kind = iterator.next();
            roll -= kind.slotIndex;
            if (roll < 0) {
               // A kind that refuses this depth, or the kind of the previous piece while others
               // remain, ends this draw and the next attempt starts.
               if (!kind.isFlagSet(depth) || kind == start.owner && kinds.size() > 1) {
                  break;
               }
               BaseStructurePiece piece = createPiece(kind.elementType, pieces, random, x, y, z, orientation, depth);
               if (piece != null) {
                  ++kind.pending;
                  start.owner = kind;
                  // A kind at its limit leaves the list, so later draws roll against a smaller
                  // total.
                  if (!kind.isActive()) {
                     kinds.remove(kind);
                  }
                  return piece;
               }
            }
         }
      }
      // After 5 failed draws a short corridor closes the doorway, but only if its box fits.
      BlockBounds box = PillarPiece.create(pieces, random, x, y, z, orientation);
      return box != null && BaseStructurePiece.isValidBox(box) ? new PillarPiece(depth, random, box, orientation) : null;
   }

   /**
    * The piece grown at a doorway at x, y, z facing orientation, one level deeper than depth, added
    * to pieces and to the start's pending pieces; null beyond depth 50, farther than 112 blocks from
    * the start, or where nothing fits.
    */
   static StructurePiece2 createNextPiece(TileLink start, List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      if (depth > 50) {
         return null;
      }
      // The distance is measured only on x and z from the start's min corner; y is never limited.
      if (Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         BaseStructurePiece piece = pickPiece(start, pieces, random, x, y, z, orientation, depth + 1);
         if (piece != null) {
            pieces.add(piece);
            start.children.add(piece);
         }
         return piece;
      }
      return null;
   }
}

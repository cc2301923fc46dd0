package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The kinds of piece that a nether fortress ({@link PieceGenerator}) grows, each with its weight
 * in the draw and its limit in one fortress (0: none), and the making of a piece of a kind.
 * The first kinds are the open bridge pieces, the second the corridors of the castle.
 * No file gives the weights or the limits: each kind draws with weight 10; the kinds marked
 * enabled have no limit, the others come at most 4 times.
 */
class PieceFactory {
   /**
    * Every kind here and in the list below draws with the same weight, 10, so they are equally
    * likely in the draw.
    */
   public static final TimedEntry2[] firstEntries = new TimedEntry2[]{
      new TimedEntry2(WatchtowerPiece.class, 10, 0, true),
      new TimedEntry2(RandomHall.class, 10, 4),
      new TimedEntry2(RoomPiece2.class, 10, 4),
      new TimedEntry2(HallPiece.class, 10, 4),
      new TimedEntry2(StructureHousePiece.class, 10, 4),
      new TimedEntry2(FlaggedPiece.class, 10, 4)
   };
   public static final TimedEntry2[] secondEntries = new TimedEntry2[]{
      new TimedEntry2(ChamberPiece3.class, 10, 0, true),
      new TimedEntry2(RoofPiece.class, 10, 4),
      new TimedEntry2(WaterWellPiece.class, 10, 4),
      new TimedEntry2(SmallRoomPiece.class, 10, 4),
      new TimedEntry2(CorridorPiece.class, 10, 0, true),
      new TimedEntry2(WellPiece.class, 10, 4)
   };

   /** A piece of the entry's kind with its entrance at x, y, z, or null where none fits there. */
   public static PieceGenerator createPiece(TimedEntry2 entry, List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      // Dispatch is by exact class. A kind added to either list needs its own branch here, or it
      // falls through to null and never yields a piece.
      Class type = entry.type;
      if (type == WatchtowerPiece.class) {
         return WatchtowerPiece.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == RandomHall.class) {
         return RandomHall.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == RoomPiece2.class) {
         return RoomPiece2.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == HallPiece.class) {
         // HallPiece and FlaggedPiece take depth before orientation, unlike the others. Keep this
         // argument order when editing.
         return HallPiece.createPiece(pieces, random, x, y, z, depth, orientation);
      } else if (type == StructureHousePiece.class) {
         return StructureHousePiece.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == FlaggedPiece.class) {
         return FlaggedPiece.createPiece(pieces, random, x, y, z, depth, orientation);
      } else if (type == ChamberPiece3.class) {
         return ChamberPiece3.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == RoofPiece.class) {
         return RoofPiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == WaterWellPiece.class) {
         return WaterWellPiece.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == SmallRoomPiece.class) {
         return SmallRoomPiece.createPiece(pieces, random, x, y, z, orientation, depth);
      } else if (type == CorridorPiece.class) {
         return CorridorPiece.create(pieces, random, x, y, z, orientation, depth);
      } else if (type == WellPiece.class) {
         return WellPiece.createPiece(pieces, random, x, y, z, orientation, depth);
      }
      // A class with no branch looks exactly like a piece that found no room.
      return null;
   }
}

package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The crossing of two open bridges of a nether fortress, 19 wide and 19 deep, that grows a bridge
 * piece ahead and to both sides. The fortress's first piece ({@link RoomLists}) is one.
 */
public class RandomHall extends PieceGenerator {
   public RandomHall() {
   }

   public RandomHall(int depth, Random random, BlockBounds bounds, Direction2 orientation) {
      super(depth);
      this.setOrientation(orientation);
      this.boundingBox = bounds;
   }

   /** The first crossing, with its corner at x, 64, z and a random heading. */
   protected RandomHall(Random random, int x, int z) {
      super(0);
      this.setOrientation(Direction2.HORIZONTALS[random.nextInt(Direction2.HORIZONTALS.length)]);
      // The box runs from x, 64, z to x + 18, 73, z + 18, both corners included: 19 by 10 by 19
      // blocks.
      this.boundingBox = new BlockBounds(x, 64, z, x + 18, 73, z + 18);
   }

   @Override
   public void addChildren(StructurePiece2 source, List pieces, Random random) {
      // Offsets 8 and 3 put the child at the middle of the deck's width and at deck height; the
      // side calls give the same two offsets in the other order.
      this.expandForward((RoomLists) source, pieces, random, 8, 3, false);
      this.expandLeft((RoomLists) source, pieces, random, 3, 8, false);
      this.expandRight((RoomLists) source, pieces, random, 3, 8, false);
   }

   /** A crossing whose entrance is at x, y, z, or null where it would leave the valid height or overlap a piece. */
   public static RandomHall create(List pieces, Random random, int x, int y, int z, Direction2 orientation, int depth) {
      // The offsets -8 and -3 put the entrance at column 8, the middle of the 19-wide front, with
      // the deck 3 above the box floor.
      BlockBounds bounds = BlockBounds.rotated(x, y, z, -8, -3, 0, 19, 10, 19, orientation);
      // Null covers both a box outside the valid height and an overlap with an existing piece, and
      // callers must handle it.
      return hasFlag(bounds) && StructurePiece2.findIntersecting(pieces, bounds) == null ? new RandomHall(depth, random, bounds, orientation) : null;
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      BlockState brick = Blocks.NETHER_BRICK.getDefaultState();
      BlockState fence = Blocks.NETHER_BRICK_FENCE.getDefaultState();
      BlockState air = Blocks.AIR.getDefaultState();

      // The two decks, five wide, cross in the middle at y 3 and 4, with the air above them.
      this.fillBlocksWithStates(world, bounds, 7, 3, 0, 11, 4, 18, brick, brick, false);
      this.fillBlocksWithStates(world, bounds, 0, 3, 7, 18, 4, 11, brick, brick, false);
      // Air clears only x 8 to 10 above the deck, leaving the outer deck columns 7 and 11 for the
      // rails.
      this.fillBlocksWithStates(world, bounds, 8, 5, 0, 10, 9, 18, air, air, false);
      this.fillBlocksWithStates(world, bounds, 0, 5, 8, 18, 9, 10, air, air, false);

      // Rails along the four arms, meeting at the inner corners.
      this.fillBlocksWithStates(world, bounds, 7, 5, 0, 7, 5, 7, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 11, 5, 0, 11, 5, 7, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 7, 5, 11, 7, 5, 18, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 11, 5, 11, 11, 5, 18, fence, fence, false);
      // The side-arm rails stop at 6 and start again at 12, so they leave the crossing open.
      this.fillBlocksWithStates(world, bounds, 0, 5, 7, 6, 5, 7, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 12, 5, 7, 18, 5, 7, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 0, 5, 11, 6, 5, 11, fence, fence, false);
      this.fillBlocksWithStates(world, bounds, 12, 5, 11, 18, 5, 11, fence, fence, false);

      // Pillars under the middle and under the end of each arm reach down to the ground.
      for (int a = 8; a <= 10; ++a) {
         // The inner loop fills the 3 by 3 block under the crossing, x and z 8 to 10.
         for (int b = 8; b <= 10; ++b) {
            // Columns start at y 2, just under the deck at y 3.
            this.fillDownToGround(world, brick, a, 2, b, bounds);
         }
         // The same three columns go under the end of each arm, at 0 and 18 on both axes.
         this.fillDownToGround(world, brick, a, 2, 0, bounds);
         this.fillDownToGround(world, brick, a, 2, 18, bounds);
         this.fillDownToGround(world, brick, 0, 2, a, bounds);
         this.fillDownToGround(world, brick, 18, 2, a, bounds);
      }

      // Reports success always, even where the bounds clip the piece.
      return true;
   }
}

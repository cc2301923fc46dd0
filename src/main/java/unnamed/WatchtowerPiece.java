/*
 * Generates a long nether-brick walkway, 5 wide and 19 deep in local coordinates. createPiece
 * returns an instance only when its rotated box passes hasFlag and meets no existing piece;
 * otherwise it returns null. addChildren extends from it with expandForward. place lays a deck at
 * y 3 to 4, brick end platforms and supports with columns run down to the ground, and fence posts
 * along both sides.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WatchtowerPiece extends PieceGenerator {
   public WatchtowerPiece() {
   }

   public WatchtowerPiece(int numIn, Random rand, BlockBounds bb, Direction2 facing) {
      super(numIn);
      this.setOrientation(facing);
      this.boundingBox = bb;
   }

   @Override
   public void addChildren(StructurePiece2 componentIn, List listIn, Random rand) {
      // The 1 and 3 equal the negated -1 and -3 offsets given to BlockBounds.rotated in
      // createPiece, and false is passed where the structure house passes true.
      expandForward((RoomLists)componentIn, listIn, rand, 1, 3, false);
   }

   public static WatchtowerPiece createPiece(List listAll, Random rand, int x, int y, int z, Direction2 direction, int number) {
      // The x and z extents 5 and 19 match the local ranges 0 to 4 and 0 to 18 that place fills.
      BlockBounds bb = BlockBounds.rotated(x, y, z, -1, -3, 0, 5, 10, 19, direction);
      return hasFlag(bb) && StructurePiece2.findIntersecting(listAll, bb) == null ? new WatchtowerPiece(number, rand, bb, direction) : null;
   }

   @Override
   public boolean place(World world, Random rand, BlockBounds bounds) {
      fillBlocksWithStates(world, bounds, 0, 3, 0, 4, 4, 18, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // Air fills the middle three columns from y 5 to 7, and the brick rails at x 0
      // and 4 run beside it.
      fillBlocksWithStates(world, bounds, 1, 5, 0, 3, 7, 18, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 5, 0, 0, 5, 18, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 5, 0, 4, 5, 18, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // The brick platforms at y 2 cover only z 0 to 5 and 13 to 18, leaving the middle span
      // without one.
      fillBlocksWithStates(world, bounds, 0, 2, 0, 4, 2, 5, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 2, 13, 4, 2, 18, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // The supports at y 0 to 1 cover z 0 to 3 and z 15 to 18, two deeper than the three-row
      // ground columns below them.
      fillBlocksWithStates(world, bounds, 0, 0, 0, 4, 1, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 0, 15, 4, 1, 18, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

      // Five columns by three rows at each end make 30 ground columns, at z 0 to 2 and z 16 to 18.
      for(int i = 0; i <= 4; ++i) {
         for(int j = 0; j <= 2; ++j) {
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), i, -1, j, bounds);
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), i, -1, 18 - j, bounds);
         }
      }

      // The fence posts are mirrored on the x 0 and x 4 sides; the end posts run from y 1 and the
      // inner ones from y 3.
      fillBlocksWithStates(world, bounds, 0, 1, 1, 0, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      // These posts come after the deck fill, so at y 3 to 4 they replace deck brick with fence in
      // those cells.
      fillBlocksWithStates(world, bounds, 0, 3, 4, 0, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 3, 14, 0, 4, 14, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 1, 17, 0, 4, 17, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 1, 1, 4, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 3, 4, 4, 4, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 3, 14, 4, 4, 14, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 1, 17, 4, 4, 17, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      // place returns true in every case, since no step here reports failure.
      return true;
   }
}

/*
 * Generates a square nether-brick structure with a fenced crown. createPiece returns an instance
 * only when its rotated box passes hasFlag and meets no piece in the list; otherwise it returns
 * null. place raises walls on a solid deck at y 3 to 4, builds a cross-shaped platform with brick
 * columns run down to the ground, and sets a lava block at the centre. When that block's world
 * position falls inside the given bounds, it gets an immediate tick.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureHousePiece extends PieceGenerator {
   public StructureHousePiece() {
   }

   public StructureHousePiece(int numIn, Random rand, BlockBounds bb, Direction2 facing) {
      super(numIn);
      this.setOrientation(facing);
      this.boundingBox = bb;
   }

   @Override
   public void addChildren(StructurePiece2 componentIn, List listIn, Random rand) {
      // The 5 and 3 passed here equal the negated x and y offsets, -5 and -3, that createPiece
      // gives BlockBounds.rotated. The watchtower pairs 1 with its own -1 offset in the same way.
      expandForward((RoomLists)componentIn, listIn, rand, 5, 3, true);
   }

   public static StructureHousePiece createPiece(List listAll, Random rand, int x, int y, int z, Direction2 direction, int number) {
      // The extents 13 and 13 match the horizontal local coordinates 0 to 12 that place uses. The
      // box is rotated by direction, so place works only in local coordinates.
      BlockBounds bb = BlockBounds.rotated(x, y, z, -5, -3, 0, 13, 14, 13, direction);
      // A null return means either the flag check failed or something in listAll overlaps bb, so
      // callers must handle null.
      return hasFlag(bb) && StructurePiece2.findIntersecting(listAll, bb) == null ? new StructureHousePiece(number, rand, bb, direction) : null;
   }

   @Override
   public boolean place(World world, Random rand, BlockBounds bounds) {
      // Order matters: air fills the whole upper volume first, and the later brick
      // fills carve the walls and frame out of it by overwriting.
      fillBlocksWithStates(world, bounds, 0, 3, 0, 12, 4, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 5, 0, 12, 13, 12, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      // The side walls are two thick, at x 0 to 1 and x 11 to 12. The front wall at z 0 to 1 and
      // the back wall at z 11 to 12 cover x 2 to 4 and x 8 to 10 at full height, but x 5 to 7 only
      // from y 9. This leaves a gateway three wide and four high, at y 5 to 8, in each of them.
      fillBlocksWithStates(world, bounds, 0, 5, 0, 1, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 11, 5, 0, 12, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 2, 5, 11, 4, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 8, 5, 11, 10, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 5, 9, 11, 7, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 2, 5, 0, 4, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 8, 5, 0, 10, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 5, 9, 0, 7, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // Closes the top at y 11 to 12 over the interior, so the air stays only as an inner
      // band between y 5 and 10.
      fillBlocksWithStates(world, bounds, 2, 11, 2, 10, 12, 10, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

      // A fence row at y 8 narrows only the front gateway, to y 5 to 7, and leaves the back one
      // four blocks high.
      fillBlocksWithStates(world, bounds, 5, 8, 0, 7, 8, 0, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);

      // i takes the odd values 1 to 11, so fence and brick alternate along each edge of the top row
      // at y 13; i + 1 reaches 12, the far corner.
      for(int i = 1; i <= 11; i += 2) {
         // These fences come after the walls and replace wall brick at odd positions along y 10 to
         // 11, giving window slots in the upper walls.
         fillBlocksWithStates(world, bounds, i, 10, 0, i, 11, 0, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         fillBlocksWithStates(world, bounds, i, 10, 12, i, 11, 12, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         fillBlocksWithStates(world, bounds, 0, 10, i, 0, 11, i, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         fillBlocksWithStates(world, bounds, 12, 10, i, 12, 11, i, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), i, 13, 0, bounds);
         placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), i, 13, 12, bounds);
         placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), 0, 13, i, bounds);
         placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), 12, 13, i, bounds);
         placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), i + 1, 13, 0, bounds);
         placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), i + 1, 13, 12, bounds);
         placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, i + 1, bounds);
         placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 12, 13, i + 1, bounds);
      }

      // Only three corners are set, since (0, 13, 0) is placed twice and (12, 13, 12) is left to
      // the loop, where i + 1 = 12 gives fence there.
      placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 0, bounds);
      placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 12, bounds);
      placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 0, bounds);
      placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 12, 13, 0, bounds);

      // j runs 3, 5, 7, 9, placing paired fence columns on the side walls at heights 7 to 8.
      for(int j = 3; j <= 9; j += 2) {
         // The fences land on the inner layer of each side wall (x 1 and x 11), so their slots
         // open into the interior band.
         fillBlocksWithStates(world, bounds, 1, 7, j, 1, 8, j, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         fillBlocksWithStates(world, bounds, 11, 7, j, 11, 8, j, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
      }

      // These two brick fills form a cross-shaped platform at y 2, one arm along z and one along x,
      // each five wide.
      fillBlocksWithStates(world, bounds, 4, 2, 0, 8, 2, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 2, 4, 12, 2, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // These four supports at y 0 to 1 sit under the arm ends (z 0 to 3, z 9 to 12, x 0 to 3 and
      // x 9 to 12). The centre x 4 to 8, z 4 to 8 gets only the single brick at (6, 0, 6).
      fillBlocksWithStates(world, bounds, 4, 0, 0, 8, 1, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 4, 0, 9, 8, 1, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 0, 0, 4, 3, 1, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      fillBlocksWithStates(world, bounds, 9, 0, 4, 12, 1, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

      // Fifteen cells times two ends give 30 ground columns under the z arms. The next loop adds
      // 30 under the x arms, and the two sets do not overlap.
      for(int k = 4; k <= 8; ++k) {
         for(int l = 0; l <= 2; ++l) {
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), k, -1, l, bounds);
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), k, -1, 12 - l, bounds);
         }
      }

      for(int i1 = 0; i1 <= 2; ++i1) {
         for(int j1 = 4; j1 <= 8; ++j1) {
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), i1, -1, j1, bounds);
            fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), 12 - i1, -1, j1, bounds);
         }
      }

      // The 3 by 3 brick slab at y 5 frames the centre, and the lava placed later at (6, 5, 6)
      // replaces its middle block.
      fillBlocksWithStates(world, bounds, 5, 5, 5, 7, 5, 7, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
      // An air column from y 1 to 4 at the center, on top of the brick at y 0.
      fillBlocksWithStates(world, bounds, 6, 1, 6, 6, 4, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), 6, 0, 6, bounds);

      BlockState centerBlock = Blocks.FLOWING_LAVA.getDefaultState();
      placeBlock(world, centerBlock, 6, 5, 6, bounds);
      // Both horizontal transforms take (6, 6), so the world position is found the same way
      // placeBlock's target is. The tick is requested only when that position lies inside bounds.
      BlockPos2 blockpos = new BlockPos2(transformX(6, 6), transformY(5), transformZ(6, 6));
      if (bounds.contains(blockpos)) {
         world.immediateBlockTick(blockpos, centerBlock, rand);
      }

      return true;
   }
}

/*
 * Builds a sloped passage five blocks wide and ten deep whose floor drops from y7 to y1, with
 * stairs, brick walls, a brick ceiling and fence accents. create() checks a rotated bounding box
 * against the pieces already in the list before making the piece. place() then draws the passage
 * one z slice at a time, and addChildren() hands further growth to expandForward.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece extends PieceGenerator {
   public CorridorPiece() {
   }

   public CorridorPiece(int genDepth, Random random, BlockBounds box, Direction2 orientation) {
      super(genDepth);
      this.setOrientation(orientation);
      this.boundingBox = box;
   }

   /**
    * Throws ClassCastException if source is not a RoomLists, because of the cast.
    */
   @Override
   public void addChildren(StructurePiece2 source, List target, Random random) {
      this.expandForward((RoomLists)source, target, random, 1, 0, true);
   }

   /**
    * Returns null when hasFlag rejects the box or when findIntersecting finds an overlapping piece
    * in target. The offset -1,-7,0 and extents 5,14,10 match the x 0..4, y 0..13, z 0..9 range
    * that place() draws in.
    */
   public static CorridorPiece create(List target, Random random, int x, int y, int z, Direction2 orientation, int genDepth) {
      BlockBounds box = BlockBounds.rotated(x, y, z, -1, -7, 0, 5, 14, 10, orientation);
      if (hasFlag(box) && StructurePiece2.findIntersecting(target, box) == null) {
         return new CorridorPiece(genDepth, random, box, orientation);
      }
      return null;
   }

   @Override
   public boolean place(World world, Random random, BlockBounds box) {
      int flag = Flags.isSet() ? 1 : 0;
      BlockState stairState = Blocks.NETHER_BRICK_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.SOUTH);

      for (int step = 0; step <= 9; step++) {
         // The floor falls one block per step and stops at 1: step 0 gives 7, step 6 gives 1, and
         // steps 7 to 9 stay at 1.
         int floorY = Math.max(1, 7 - step);
         // The ceiling keeps at least four air rows above the floor and is capped at 13. For
         // example, step 0 gives min(14,13)=13 and step 9 gives max(6,5)=6.
         int ceilingY = Math.min(Math.max(floorY + 5, 14 - step), 13);
         int z = step;
         this.fillBlocksWithStates(world, box, 0, 0, z, 4, floorY, z, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
         this.fillBlocksWithStates(world, box, 1, floorY + 1, z, 3, ceilingY - 1, z, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
         if (flag != 0) {
            return false;
         }

         // Stairs go only on slices 0 to 6, where the floor is still sloping.
         if (step <= 6) {
            this.placeBlock(world, stairState, 1, floorY + 1, z, box);
            this.placeBlock(world, stairState, 2, floorY + 1, z, box);
            this.placeBlock(world, stairState, 3, floorY + 1, z, box);
         }

         this.fillBlocksWithStates(world, box, 0, ceilingY, z, 4, ceilingY, z, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
         this.fillBlocksWithStates(world, box, 0, floorY + 1, z, 0, ceilingY - 1, z, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
         this.fillBlocksWithStates(world, box, 4, floorY + 1, z, 4, ceilingY - 1, z, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

         // every other step gets accents on both side walls
         if ((step & 1) == 0) {
            this.fillBlocksWithStates(world, box, 0, floorY + 2, z, 0, floorY + 3, z, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, box, 4, floorY + 2, z, 4, floorY + 3, z, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
         }

         // Each of the five columns under the slice is extended down from y -1 so the floor rests
         // on solid brick.
         for (int x = 0; x <= 4; x++) {
            this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), x, -1, z, box);
         }
      }

      return true;
   }
}

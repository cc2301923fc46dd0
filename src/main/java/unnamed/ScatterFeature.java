/*
 * Moves a position down to grass, dirt or stone ground, then fills up to three overlapping rough
 * spheres with the owner block's default state. Each sphere's radius comes from the limit, and
 * each later sphere is shifted randomly. Returns false only when the descent reaches y 3 or lower
 * without finding such ground.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature extends Feature3 {
   private final Block owner;
   private final int limit;

   public ScatterFeature(Block owner, int limit) {
      super(false);
      this.owner = owner;
      this.limit = limit;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // Sink until the block underneath is one of the accepted ground blocks
      while (pos.getY() > 3) {
         if (!world.isAirAt(pos.down())) {
            Block ground = world.getBlockState(pos.down()).getBlock();
            if (ground == Blocks.GRASS || ground == Blocks.DIRT || ground == Blocks.STONE) {
               break;
            }
         }

         pos = pos.down();
      }

      // The descent hit the floor without finding ground, so nothing is placed.
      if (pos.getY() <= 3) {
         return false;
      }

      // The radius is never changed inside the loop, so a negative limit skips placement but still
      // returns true.
      int radius = this.limit;

      for (int step = 0; radius >= 0 && step < 3; step++) {
         int sizeX = radius + random.nextInt(2);
         int sizeY = radius + random.nextInt(2);
         int sizeZ = radius + random.nextInt(2);
         // The mean of the three sizes plus 0.5. For a limit of 2 with draws 2, 3 and 2, this is 7
         // × 0.333 + 0.5 ≈ 2.83.
         float size = (float) (sizeX + sizeY + sizeZ) * 0.333F + 0.5F;

         for (BlockPos2 candidate : (Iterable<BlockPos2>) BlockPos2.allInBox(pos.offset(-sizeX, -sizeY, -sizeZ), pos.offset(sizeX, sizeY, sizeZ))) {
            // Comparing squared distances trims the box to a sphere. In the example above, only
            // cells within about 8.0 squared distance are filled.
            if (candidate.distanceSqTo(pos) <= (double) (size * size)) {
               world.setBlockState(candidate, this.owner.getDefaultState(), 4);
            }
         }

         // Shift the next blob sideways and possibly one block down
         pos = pos.offset(-(radius + 1) + random.nextInt(2 + radius * 2), 0 - random.nextInt(2), -(radius + 1) + random.nextInt(2 + radius * 2));
      }

      return true;
   }
}

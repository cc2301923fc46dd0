/*
 * Seeds a cluster block under a clusterBase block and grows it with 1500 random tries, up to 7
 * blocks sideways and 0..11 below. A try converts an OPAQUE_SIMPLE block only when exactly one of
 * its neighbours, one per Direction2 value, already holds the cluster block. When
 * Flags.isMainMode() is false, the checks are skipped, the seed is placed, and false is returned.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature2
extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      int n = Flags.isMainMode() ? 1 : 0;
      if (n != 0) {
         try {
            if (!world.isAir(pos)) {
               return false;
            }
            // The seed needs air at the position and clusterBase directly above.
            if (world.getBlockState(pos.up()).getBlock() != Blocks.clusterBase) {
               return false;
            }
         }
         catch (ErrorWrapper errorWrapper) {
            throw ScatterFeature2.wrapError(errorWrapper);
         }
      }
      world.setBlockState(pos, Blocks.clusterBlock.getDefaultState(), 2);
      if (n == 0) {
         return false;
      }
      for (int i = 0; i < 1500; ++i) {
         // The y offset is minus nextInt(12), so targets lie 0..11 below the seed and never above
         // it.
         BlockPos2 target = pos.add(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
         if (world.getBlockState(target).getBehavior() != BlockBehavior.OPAQUE_SIMPLE) continue;
         // grow only where exactly one neighbour already holds the cluster block
         int neighbours = 0;
         for (Direction2 direction2 : Direction2.values()) {
            BlockState sh = world.getBlockState(target.offset(direction2));
            try {
               if (sh.getBlock() == Blocks.clusterBlock) {
                  ++neighbours;
               }
            }
            catch (ErrorWrapper errorWrapper) {
               throw ScatterFeature2.wrapError(errorWrapper);
            }
            // Counting stops once it passes one, since two or more matching neighbours already
            // rule the target out.
            if (neighbours > 1) break;
         }
         if (neighbours == 1) {
            try {
               world.setBlockState(target, Blocks.clusterBlock.getDefaultState(), 2);
            }
            catch (ErrorWrapper errorWrapper) {
               throw ScatterFeature2.wrapError(errorWrapper);
            }
         }
      }
      return true;
   }

   private static ErrorWrapper wrapError(ErrorWrapper error) {
      return error;
   }
}

/*
 * Tries 64 times to place the strategy's default block near a position. Each try picks a random
 * nearby spot and places the block only if the spot is air, passes the height check and the
 * strategy accepts the spot. Returns true even when nothing is placed.
 */
package unnamed;

import java.util.Random;

public class ClusterFeature extends Feature3 {
   private final BushBlock strategy;

   public ClusterFeature(BushBlock strategy) {
      this.strategy = strategy;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      for (int attempt = 0; attempt < 64; attempt++) {
         // Subtracting two draws gives offsets from -7 to 7 horizontally and from -3 to 3
         // vertically, clustered around zero. For example, 5 - 2 moves the spot 3 blocks along x.
         BlockPos2 target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

         // The height cap only applies when the provider reports it
         if (world.isAirAt(target)
               && (!world.provider.hasNoSky() || target.getY() < 255)
               && this.strategy.canStay(world, target, this.strategy.getDefaultState())) {
            world.setBlockState(target, this.strategy.getDefaultState(), 2);
         }
      }

      return true;
   }
}

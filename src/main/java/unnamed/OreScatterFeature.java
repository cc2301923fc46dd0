/*
 * Makes ten random tries near the origin. On each try that hits air, it stacks one to three cacti
 * upward, placing each one only when the chosen spot passes the cactus neighbor check.
 */
package unnamed;

import java.util.Random;

public class OreScatterFeature extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 origin) {
      for (int attempt = 0; attempt < 10; ++attempt) {
         BlockPos2 pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if (world.isAirBlock(pos)) {
            // The inner bound is 1 to 3, so the draw below it is 0 to 2 and size ends up 1 to 3.
            int size = 1 + random.nextInt(random.nextInt(3) + 1);

            // Stack the block upwards from the chosen position
            for (int i = 0; i < size; ++i) {
               if (((CactusBlock2) Blocks.CACTUS).checkNeighborSupport(world, pos)) {
                  world.setBlockState(pos.up(i), Blocks.CACTUS.getDefaultState(), 2);
               }
            }
         }
      }

      return true;
   }
}

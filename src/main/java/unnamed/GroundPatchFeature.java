package unnamed;

import java.util.Random;

/** Scatters melons over the grass around a spot, each on an empty block above grass. */
public class GroundPatchFeature extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      for (int i = 0; i < 64; ++i) {
         BlockPos2 target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if (world.isAirBlock(target) && world.getBlockState(target.down()).getBlock() == Blocks.GRASS) {
            world.setBlockState(target, Blocks.MELON_BLOCK.getDefaultState(), 2);
         }
      }

      return true;
   }
}

/*
 * Scatters berry bushes of one fixed age around a point. It first moves the point down past opaque
 * or solid-leaf blocks, stopping at y 0. It then makes 128 random tries and places the bush on
 * each try that lands on air where the bush can stay.
 */
package unnamed;

import java.util.Random;

public class BlockPatchFeature extends Feature3 {
   private final BlockState state;

   public BlockPatchFeature(Identity age) {
      this.state = Blocks.BERRY_BUSH.getDefaultState().withProperty(BerryBushBlock.AGE, age);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 origin) {
      BlockState state = world.getBlockState(origin);

      // Walk down while the block at the origin has one of these behaviors
      while ((state.getBehavior() == BlockBehavior.OPAQUE_SIMPLE || state.getBehavior() == BlockBehavior.LEAVES_SOLID) && origin.getY() > 0) {
         origin = origin.down();
         state = world.getBlockState(origin);
      }

      // Each difference of two draws gives offsets from -7 to 7 on x and z and from -3 to 3 on y.
      for (int attempt = 0; attempt < 128; ++attempt) {
         BlockPos2 pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         if (world.isAirBlock(pos) && Blocks.BERRY_BUSH.canStay(world, pos, this.state)) {
            world.setBlockState(pos, this.state, 2);
         }
      }

      return true;
   }
}

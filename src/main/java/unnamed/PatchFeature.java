/*
 * Makes 20 tries at stacking reeds on air cells near a position, all on the same y level. A spot
 * is used only if a block beside the one underneath it has the slab-wood material. The reeds then
 * rise 2 to 4 blocks.
 */
package unnamed;

import java.util.Random;

public class PatchFeature extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      for (int attempt = 0; attempt < 20; attempt++) {
         // No vertical offset, and each horizontal offset is between -3 and 3.
         BlockPos2 target = pos.offset(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));

         if (world.isAirAt(target)) {
            BlockPos2 below = target.down();

            // Needs a neighbour of the block underneath made of the matching material
            if (world.getBlockState(below.south()).getMaterial() == BlockBehavior.SLAB_WOOD
                  || world.getBlockState(below.north()).getMaterial() == BlockBehavior.SLAB_WOOD
                  || world.getBlockState(below.east()).getMaterial() == BlockBehavior.SLAB_WOOD
                  || world.getBlockState(below.west()).getMaterial() == BlockBehavior.SLAB_WOOD) {
               // The inner draw of 0 to 2 sets the bound of the outer draw, so extra height is 0
               // to 2. An inner 0 always gives height 2, and an inner 2 gives height 2 to 4.
               int height = 2 + random.nextInt(random.nextInt(3) + 1);

               for (int offset = 0; offset < height; offset++) {
                  // Placement is checked at the base cell for every layer.
                  if (Blocks.REEDS.canPlaceAt(world, target)) {
                     world.setBlockState(target.up(offset), Blocks.REEDS.getDefaultState(), 2);
                  }
               }
            }
         }
      }

      return true;
   }
}

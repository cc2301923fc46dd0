/*
 * Turns dirt and clay into clay in a round patch three layers thick. The patch is centred on a
 * position whose block has the SLAB_WOOD behavior; for any other block the method returns false
 * and changes nothing. The block field is always clay, and radius bounds the random patch size.
 */
package unnamed;

import java.util.Random;

public class DiskFeature
extends Feature3 {
   private final Block block;
   private final int radius;

   public DiskFeature(int radius) {
      this.block = Blocks.CLAY;
      this.radius = radius;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      int flag = Flags.isAltMode() ? 1 : 0;
      try {
         if (world.getBlockState(pos).getBehavior() != BlockBehavior.SLAB_WOOD) {
            return false;
         }
      }
      catch (ErrorWrapper errorWrapper) {
         throw DiskFeature.wrapError(errorWrapper);
      }
      // nextInt needs a positive bound, so radius must be above 2; with radius 6, size is 2..5.
      int size = random.nextInt(this.radius - 2) + 2;
      int startX = pos.getX() - size;
      // When Flags.isAltMode() is true, nothing is placed and the result is true only when startX
      // is odd.
      if (flag == 0) {
         for (int x = startX; x <= pos.getX() + size; ++x) {
            for (int z = pos.getZ() - size; z <= pos.getZ() + size; ++z) {
               int dx = x - pos.getX();
               int dz = z - pos.getZ();
               // Example: with size 3 only columns with dx²+dz² ≤ 9 are kept, so (2,2) at 8 is in
               // and (3,1) at 10 is out.
               if (dx * dx + dz * dz > size * size) continue;
               // replace matching blocks in the layer below, at and above the centre
               for (int y = pos.getY() - 1; y <= pos.getY() + 1; ++y) {
                  BlockPos2 target = new BlockPos2(x, y, z);
                  Block current = world.getBlockState(target).getBlock();
                  try {
                     if (current != Blocks.DIRT && current != Blocks.CLAY) continue;
                     world.setBlockState(target, this.block.getDefaultState(), 2);
                  }
                  catch (ErrorWrapper errorWrapper) {
                     throw DiskFeature.wrapError(errorWrapper);
                  }
               }
            }
         }
         return true;
      }
      return (startX & 1) != 0;
   }

   private static ErrorWrapper wrapError(ErrorWrapper error) {
      return error;
   }
}

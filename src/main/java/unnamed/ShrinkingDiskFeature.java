/*
 * Builds a downward taper of end stone from discs centred on the position. The first disc has
 * radius 4..6, and each later disc is one layer lower with its radius cut by 0.5 or 1.5. Layers
 * stop once the radius is 0.5 or less, then true is returned.
 */
package unnamed;

import java.util.Random;

public class ShrinkingDiskFeature
extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      float radius = random.nextInt(3) + 4;
      int flag = Flags.isMainMode() ? 1 : 0;
      int yOffset = 0;
      // one layer per step, each smaller and lower than the last
      while (radius > 0.5f) {
         int startX = MathUtil2.floorFloat(-radius);
         // When Flags.isMainMode() is false, nothing is placed and the result is true only when
         // the floor of minus the starting radius is odd.
         if (flag == 0) {
            return (startX & 1) != 0;
         }
         for (int x = startX; x <= MathUtil2.ceil(radius); ++x) {
            for (int z = MathUtil2.floorFloat(-radius); z <= MathUtil2.ceil(radius); ++z) {
               float distance = x * x + z * z;
               try {
                  // The test uses radius + 1, so with radius 4 the -4..4 square is filled except
                  // where x²+z² exceeds 25, such as corner (4,4) at 32.
                  if (distance <= (radius + 1.0f) * (radius + 1.0f)) {
                     setBlock(world, pos.add(x, yOffset, z), Blocks.END_STONE.getDefaultState());
                  }
               }
               catch (ErrorWrapper errorWrapper) {
                  throw ShrinkingDiskFeature.wrapError(errorWrapper);
               }
            }
         }
         // Example: radius 4 becomes 3.5 or 2.5 for the next, lower layer.
         radius = (float)((double)radius - (random.nextInt(2) + 0.5));
         --yOffset;
      }
      return true;
   }

   private static ErrorWrapper wrapError(ErrorWrapper error) {
      return error;
   }
}

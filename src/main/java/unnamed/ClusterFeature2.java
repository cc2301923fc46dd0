/*
 * Places up to 64 copies of one typed block's state at random air spots around a position. The
 * constructor calls configure, which stores the block and derives the state by setting the block's
 * type property to the category. generate reads both fields, so configure must run first; calling
 * it again switches the block and category.
 */
package unnamed;

import java.util.Random;

public class ClusterFeature2
extends Feature3 {
   private AbstractTypedBlock feature;
   private BlockState state;

   public ClusterFeature2(AbstractTypedBlock feature, Category category) {
      this.configure(feature, category);
   }

   public void configure(AbstractTypedBlock feature, Category category) {
      this.feature = feature;
      this.state = feature.getStateFor().withProperty(feature.getTypeProperty(), category);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      int flag = Flags.isMainMode() ? 1 : 0;
      for (int i = 0; i < 64; ++i) {
         // Each offset is the difference of two draws, so x and z fall in -7..7 and y in -3..3,
         // with values near zero more likely.
         BlockPos2 target = pos.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
         // When Flags.isMainMode() is false, the loop stops on its first pass and places nothing,
         // yet generate still returns true.
         if (flag == 0) break;
         try {
            // In a dimension with no sky, targets at y 255 or above are skipped; canStay has the
            // final say.
            if (world.isAir(target) && (!world.dimension.hasNoSky() || target.getY() < 255) && this.feature.canStay(world, target, this.state)) {
               world.setBlockState(target, this.state, 2);
            }
         }
         catch (ErrorWrapper errorWrapper) {
            throw ClusterFeature2.wrapError(errorWrapper);
         }
      }
      return true;
   }

   private static ErrorWrapper wrapError(ErrorWrapper error) {
      return error;
   }
}

/*
 * Climbs from a position up to y 127 and places a face plant in each air block, on the first
 * horizontal side where it can attach. Whenever the block is not air, the column instead shifts
 * sideways by a random -3..3 in x and z. Each pass also moves up one, so the loop ends after at
 * most 128 minus the start y passes and returns true.
 */
package unnamed;

import java.util.Random;

public class FaceSpreadFeature
extends Feature3 {
   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      int flag = Flags.isAltMode() ? 1 : 0;
      while (pos.getY() < 128) {
         boolean air;
         try {
            air = world.isAir(pos);
            // When Flags.isAltMode() is true, the first check returns whether the start is air,
            // and nothing is placed.
            if (flag != 0) {
               return air;
            }
         }
         catch (ErrorWrapper errorWrapper) {
            throw FaceSpreadFeature.wrapError(errorWrapper);
         }
         if (air) {
            // attach to the first side that accepts the block
            for (Direction2 direction2 : Directions.HORIZONTAL.directions()) {
               if (!Blocks.FACE_PLANT.canPlaceAt(world, pos, direction2)) {
                  continue;
               }
               try {
                  // Exactly one of the four side properties is true: the one matching the chosen
                  // direction.
                  world.setBlockState(pos, Blocks.FACE_PLANT.getDefaultState().withProperty(Properties2.NORTH, direction2 == Direction2.NORTH).withProperty(Properties2.EAST, direction2 == Direction2.EAST).withProperty(Properties2.SOUTH, direction2 == Direction2.SOUTH).withProperty(Properties2.WEST, direction2 == Direction2.WEST), 2);
               }
               catch (ErrorWrapper errorWrapper) {
                  throw FaceSpreadFeature.wrapError(errorWrapper);
               }
               break;
            }
         } else {
            pos = pos.add(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
         }
         pos = pos.up();
      }
      return true;
   }

   private static ErrorWrapper wrapError(ErrorWrapper error) {
      return error;
   }
}

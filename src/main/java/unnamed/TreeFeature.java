/*
 * Grows a tree at a base position: it draws a random height and leaf shape, checks that every
 * block in the tree's volume can be replaced, and requires GROUND or SOIL beneath. It then places
 * leaves from the top layer down and trunk blocks from the base up. All random draws happen before
 * any check. When Flags is set, it returns a result from the base y alone and places nothing.
 */
package unnamed;

import java.util.Random;

public class TreeFeature extends Feature2 {
   private static final BlockState trunkState = Blocks.LOG.defaultState().with(PipeConnectorBlock.facingProperty, Cell.BASE);
   private static final BlockState leavesState = Blocks.LEAVES.defaultState().with(BlockPropertyEnum.variantProperty, Cell.BASE).with(AbstractSpreadBlock.propertyEnabled, false);

   public TreeFeature() {
      super(false);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      boolean flagged = Flags.isSet();
      // Height is 7 to 11. leavesStart is height minus 3 or 4, so leavesSpan is 3 or 4. maxRadius
      // is then 1 to leavesSpan+1.
      int height = random.nextInt(5) + 7;
      int leavesStart = height - random.nextInt(2) - 3;
      int leavesSpan = height - leavesStart;
      int maxRadius = 1 + random.nextInt(leavesSpan + 1);
      int y = pos.getY();
      // With the global flag set, the result only depends on the parity of the height
      if (flagged) {
         // Odd y gives true and even y gives false, with no check or placement.
         return (y & 1) != 0;
      }

      // The check loop reaches y+height+1, so that layer must stay under 256.
      if (y < 1 || pos.getY() + height + 1 > 256) {
         return false;
      }

      // Check that the whole volume of the tree can be replaced
      boolean clear = true;
      for (int layer = pos.getY(); layer <= pos.getY() + 1 + height && clear; layer++) {
         // Below leavesStart only the trunk column is checked; from there up, the full square of
         // maxRadius is checked.
         int radius = layer - pos.getY() >= leavesStart ? maxRadius : 0;
         MutableBlockPos mutable = new MutableBlockPos();

         for (int x = pos.getX() - radius; x <= pos.getX() + radius && clear; x++) {
            for (int z = pos.getZ() - radius; z <= pos.getZ() + radius && clear; z++) {
               if (layer >= 0 && layer < 256) {
                  if (!isValidTarget(world.getState(mutable.setXyz(x, layer, z)).getBlock())) {
                     clear = false;
                  }
               } else {
                  clear = false;
               }
            }
         }
      }

      if (!clear) {
         return false;
      }

      Block below = world.getState(pos.down()).getBlock();
      // Requires the block below pos to be GROUND or SOIL.
      if ((below != Blocks.GROUND && below != Blocks.SOIL) || pos.getY() >= 256 - height - 1) {
         return false;
      }

      // The GROUND or SOIL block under the base is replaced.
      placeDefault(world, pos.down());

      // Leaves grow from the top down, widening until the layer just above the leaves start
      int radius = 0;
      for (int layer = pos.getY() + height; layer >= pos.getY() + leavesStart; layer--) {
         for (int x = pos.getX() - radius; x <= pos.getX() + radius; x++) {
            int dx = x - pos.getX();

            for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; z++) {
               int dz = z - pos.getZ();
               // When radius is above 0, the four corners of each square are skipped.
               if (Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) {
                  BlockPos leafPos = new BlockPos(x, layer, z);
                  if (!world.getState(leafPos).isOpaqueCube()) {
                     placeBlock(world, leafPos, leavesState);
                  }
               }
            }
         }

         // With height 7, leavesStart 3 and maxRadius 2, layers y+7 down to y+3 get radii 0, 1, 2,
         // 2, 1.
         if (radius >= 1 && layer == pos.getY() + leavesStart + 1) {
            radius--;
         } else if (radius < maxRadius) {
            radius++;
         }
      }

      // Places height - 1 trunk blocks along pos.up(i), replacing only OPAQUE_SIMPLE or
      // LEAVES_SOLID blocks.
      for (int i = 0; i < height - 1; i++) {
         // Trunk blocks go from pos up to pos.up(height-2), one layer below the top leaf.
         BlockBehavior behavior = world.getState(pos.up(i)).getBehavior();
         if (behavior == BlockBehavior.OPAQUE_SIMPLE || behavior == BlockBehavior.LEAVES_SOLID) {
            placeBlock(world, pos.up(i), trunkState);
         }
      }

      return true;
   }
}

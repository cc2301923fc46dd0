/*
 * Picks a height and checks that the trunk's column and the space around the crown hold only valid
 * blocks. It then requires grass, dirt or farmland below and calls placeDefault on that block.
 * Only then does it lay the leaves, and lastly the trunk. Every check comes before any placement,
 * so a false return changes nothing.
 */
package unnamed;

import java.util.Random;

/**
 * The common broadleaf tree: a trunk of at least minHeight blocks under four layers of leaves,
 * the lower two wider than the upper two, with the outer corners left out at random.
 */
public class TreeGenerator3 extends Feature2 {
   private final int minHeight;
   private final BlockState trunkState;
   private final BlockState leavesState;
   /** Whether the tree is meant to carry vines; no vine block is registered yet, so none are hung. */
   private final boolean vines;

   public TreeGenerator3(boolean notify) {
      this(notify, 4, Blocks.LOG.getDefaultState(), Blocks.LEAVES.getDefaultState(), false);
   }

   public TreeGenerator3(boolean notify, int minHeight, BlockState trunkState, BlockState leavesState, boolean vines) {
      super(notify);
      this.minHeight = minHeight;
      this.trunkState = trunkState;
      this.leavesState = leavesState;
      this.vines = vines;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // Height is minHeight plus 0 to 2; the four-argument-free constructor gives 4 to 6.
      int height = random.nextInt(3) + this.minHeight;
      int y = pos.getY();
      // The checked space reaches height + 1 above pos: with height 5, y = 251 gives 257 > 256 and
      // is refused, while y = 250 passes.
      if (y < 1 || y + height + 1 > 256) {
         return false;
      }

      for (int layer = y; layer <= y + height + 1; ++layer) {
         // Radius 0 at the base, 1 up the trunk, 2 for the top three layers, y + height - 1
         // through y + height + 1.
         int radius = layer == y ? 0 : (layer >= y + height - 1 ? 2 : 1);
         for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
            for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
               if (!this.isValidTarget(world.getBlockState(new BlockPos(x, layer, z)).getBlock())) {
                  return false;
               }
            }
         }
      }

      Block ground = world.getBlockState(pos.down()).getBlock();
      if (ground != Blocks.GRASS && ground != Blocks.DIRT && ground != Blocks.FARMLAND) {
         return false;
      }

      this.placeDefault(world, pos.down());
      for (int layer = height - 3; layer <= height; ++layer) {
         // Java division truncates toward zero, so with height 5 layer 2 gives 1 - (-3)/2 = 1 -
         // (-1) = 2. Layers height-3 and height-2 get radius 2, the top two get radius 1.
         int radius = 1 - (layer - height) / 2;
         for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
               boolean corner = Math.abs(x) == radius && Math.abs(z) == radius;
               // Corners stay only on a coin flip and never on the top layer, which is therefore a
               // plus shape.
               if (!corner || (random.nextInt(2) != 0 && layer != height)) {
                  BlockPos leafPos = pos.offset(x, layer, z);
                  BlockBehavior material = world.getBlockState(leafPos).getMaterial();
                  // Leaves and trunk go only where the material is one of these two, so other
                  // blocks already there are kept.
                  if (material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID) {
                     this.placeBlock(world, leafPos, this.leavesState);
                  }
               }
            }
         }
      }

      for (int layer = 0; layer < height; ++layer) {
         BlockPos trunkPos = pos.up(layer);
         BlockBehavior material = world.getBlockState(trunkPos).getMaterial();
         if (material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID) {
            this.placeBlock(world, trunkPos, this.trunkState);
         }
      }

      return true;
   }
}

/*
 * Grows a tree at pos only if the whole column of layers is free and the block below is grass or
 * dirt. Leaves go down from the top layer in square rings with the corners cut off; the ring grows
 * by one each layer and then falls back, allowing a wider ring before each fall. A trunk of logs
 * is then placed from pos upward, into air or leaves only.
 */
package unnamed;

import java.util.Random;

/**
 * The conifer that the snowy biomes grow: a straight trunk with a cone of leaves whose rings
 * widen downwards and narrow again every few layers.
 */
public class ConiferGenerator extends Feature2 {
   private static final BlockState trunkState = Blocks.LOG.getDefaultState();
   private static final BlockState leavesState = Blocks.LEAVES.getDefaultState();

   public ConiferGenerator(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // Height is 6 to 9, the bare trunk is 1 or 2 layers and the widest ring is 2 or 3.
      int height = random.nextInt(4) + 6;
      int bareTrunk = 1 + random.nextInt(2);
      int maxRadius = 2 + random.nextInt(2);
      int y = pos.getY();
      // The tree plus one layer above must stay within heights 1 to 255.
      if (y < 1 || y + height + 1 > 256) {
         return false;
      }

      for (int layer = y; layer <= y + height + 1; ++layer) {
         // Bare-trunk layers need only their centre column free.
         int radius = layer - y < bareTrunk ? 0 : maxRadius;
         for (int x = pos.getX() - radius; x <= pos.getX() + radius; ++x) {
            for (int z = pos.getZ() - radius; z <= pos.getZ() + radius; ++z) {
               if (!this.isValidTarget(world.getBlockState(new BlockPos(x, layer, z)).getBlock())) {
                  return false;
               }
            }
         }
      }

      Block ground = world.getBlockState(pos.down()).getBlock();
      if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
         return false;
      }

      this.placeDefault(world, pos.down());
      int radius = random.nextInt(2);
      int widest = 1;
      int start = 0;
      for (int layer = height; layer >= bareTrunk; --layer) {
         for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
               // A ring of radius 0 is a single block; wider rings skip their four corners.
               if (radius == 0 || Math.abs(x) != radius || Math.abs(z) != radius) {
                  BlockPos leafPos = pos.offset(x, layer, z);
                  // Leaves never replace an opaque block.
                  if (!world.getBlockState(leafPos).isOpaqueCube()) {
                     this.placeBlock(world, leafPos, leavesState);
                  }
               }
            }
         }

         // Starting at radius 0, the radii run 0, 1, 0, 1, 2, 1, 2, 3, 1, 2, 3: each fall goes
         // back to start (0 the first time, then 1) and raises the allowed width up to maxRadius.
         if (radius >= widest) {
            radius = start;
            start = 1;
            widest = Math.min(widest + 1, maxRadius);
         } else {
            ++radius;
         }
      }

      for (int layer = 0; layer < height - random.nextInt(3); ++layer) {
         BlockPos trunkPos = pos.up(layer);
         Block current = world.getBlockState(trunkPos).getBlock();
         // Only air and leaves give way to the trunk, so it stops at nothing else but skips other
         // blocks.
         if (current == Blocks.AIR || current == Blocks.LEAVES) {
            this.placeBlock(world, trunkPos, trunkState);
         }
      }

      return true;
   }
}

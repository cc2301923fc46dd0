/*
 * Grows a dark tree with a two-by-two trunk under a wide, two-layer roof of leaves. It first
 * checks the height range, the ground under each trunk column and the space above it, and places
 * nothing if any check fails. Only after that does it set the ground, the leaves and then the
 * trunk.
 */
package unnamed;

import java.util.Random;

/**
 * The dark tree of the roofed forest: a trunk two blocks wide and six to nine high, under a flat, wide roof
 * of leaves two layers thick, with the outer corners left out.
 */
public class CanopyTreeGenerator extends Feature2 {

   public CanopyTreeGenerator(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // The height is 6 to 9: 6 plus 0..2 plus 0..1.
      int height = random.nextInt(3) + random.nextInt(2) + 6;
      int y = pos.getY();
      // Rejects a tree whose top would pass the world's 256-block height, as well as a base below
      // y = 1.
      if (y < 1 || y + height + 1 > 256) {
         return false;
      }

      for (int dx = 0; dx <= 1; ++dx) {
         for (int dz = 0; dz <= 1; ++dz) {
            Block ground = world.getBlockState(pos.offset(dx, -1, dz)).getBlock();
            if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
               return false;
            }
            // Each column is checked from the base up to height inclusive, one layer above the
            // tallest trunk block.
            for (int layer = 0; layer <= height; ++layer) {
               if (!this.isValidTarget(world.getBlockState(pos.offset(dx, layer, dz)).getBlock())) {
                  return false;
               }
            }
         }
      }

      for (int dx = 0; dx <= 1; ++dx) {
         for (int dz = 0; dz <= 1; ++dz) {
            this.placeDefault(world, pos.offset(dx, -1, dz));
         }
      }

      BlockState leaves = Blocks.LEAVES.getDefaultState();
      for (int layer = height - 1; layer <= height; ++layer) {
         // The lower layer spans -3..4, eight blocks wide, and the top layer spans -2..3, six
         // blocks wide; the extra +1 centres each span on the 2x2 trunk.
         int radius = layer == height ? 2 : 3;
         for (int x = -radius; x <= radius + 1; ++x) {
            for (int z = -radius; z <= radius + 1; ++z) {
               boolean corner = (x == -radius || x == radius + 1) && (z == -radius || z == radius + 1);
               BlockPos leafPos = pos.offset(x, layer, z);
               if (!corner && world.getBlockState(leafPos).getMaterial() == BlockBehavior.OPAQUE_SIMPLE) {
                  this.placeBlock(world, leafPos, leaves);
               }
            }
         }
      }

      // The trunk goes in after the leaves, so the lower leaf layer's blocks in the trunk columns
      // are overwritten with log.
      BlockState trunk = Blocks.LOG.getDefaultState();
      for (int layer = 0; layer < height; ++layer) {
         for (int dx = 0; dx <= 1; ++dx) {
            for (int dz = 0; dz <= 1; ++dz) {
               this.placeBlock(world, pos.offset(dx, layer, dz), trunk);
            }
         }
      }
      return true;
   }
}

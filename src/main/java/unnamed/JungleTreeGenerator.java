/*
 * Grows a large tree in three passes. First it checks that the box the tree will fill holds valid
 * targets and that the 2 x 2 ground under the trunk is grass or dirt; if not, it returns false
 * before placing anything. Next it lays the trunk logs, and last it adds the top crown and the
 * branches with their small crowns. placeLog and placeCrown write a block only where the block
 * already there has one of two materials, so blocks of any other material stay.
 */
package unnamed;

import java.util.Random;

/**
 * The giant jungle tree: a trunk two blocks wide of baseHeight plus up to extraHeight blocks,
 * a wide crown of leaves on top and a few short branches, each ending in a small crown.
 */
public class JungleTreeGenerator extends Feature2 {
   private final int baseHeight;
   private final int extraHeight;
   private final BlockState trunkState;
   private final BlockState leavesState;

   public JungleTreeGenerator(boolean notify, int baseHeight, int extraHeight, BlockState trunkState, BlockState leavesState) {
      super(notify);
      this.baseHeight = baseHeight;
      this.extraHeight = extraHeight;
      this.trunkState = trunkState;
      this.leavesState = leavesState;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos2 pos) {
      // Height runs from baseHeight to baseHeight plus extraHeight inclusive, so 10 and 20 give 10
      // to 30; a negative extraHeight makes nextInt throw.
      int height = this.baseHeight + random.nextInt(this.extraHeight + 1);
      int y = pos.getY();
      // A y of at least 1 leaves room for the ground layer below, and the checked top layer,
      // height + 1, must stay under 256.
      if (y < 1 || y + height + 1 > 256) {
         return false;
      }

      // Layer 0 is checked over 3 x 3 blocks and higher layers over 5 x 5 around pos; any failing
      // block aborts the whole tree.
      for (int layer = 0; layer <= height + 1; ++layer) {
         int radius = layer == 0 ? 1 : 2;
         for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
               if (!this.isValidTarget(world.getBlockState(pos.offset(x, layer, z)).getBlock())) {
                  return false;
               }
            }
         }
      }

      for (int x = 0; x <= 1; ++x) {
         for (int z = 0; z <= 1; ++z) {
            Block ground = world.getBlockState(pos.offset(x, -1, z)).getBlock();
            if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
               return false;
            }
         }
      }

      for (int x = 0; x <= 1; ++x) {
         for (int z = 0; z <= 1; ++z) {
            this.placeDefault(world, pos.offset(x, -1, z));
            // Logs fill layers 0 to height - 1, so the crown centred at height sits directly on
            // top of the trunk.
            for (int layer = 0; layer < height; ++layer) {
               this.placeLog(world, pos.offset(x, layer, z));
            }
         }
      }

      // Three leaf layers, from height - 2 up to height, with radii 3, 2 and 1.
      this.placeCrown(world, pos.up(height), 2, 3);
      // The first branch starts 2 to 5 below the top and each next one 2 to 5 lower, while above
      // height / 2: for height 20, the first lies between 15 and 18 and all lie above 10.
      for (int layer = height - 2 - random.nextInt(4); layer > height / 2; layer -= 2 + random.nextInt(4)) {
         double angle = random.nextDouble() * Math.PI * 2.0D;
         int branchX = 0;
         int branchZ = 0;
         for (int step = 0; step < 5; ++step) {
            // Steps outward along the angle from the trunk middle at 1.5, rising a block every
            // second step (offsets -3, -3, -2, -2, -1); the last step's position is kept for the
            // crown.
            branchX = (int)(1.5D + Math.cos(angle) * step);
            branchZ = (int)(1.5D + Math.sin(angle) * step);
            this.placeLog(world, pos.offset(branchX, layer - 3 + step / 2, branchZ));
         }

         // A two-layer crown with radii 2 and 1 whose top layer is level with the branch's last
         // log at layer - 1.
         this.placeCrown(world, pos.offset(branchX, layer - 1, branchZ), 1, 2);
      }

      return true;
   }

   /** Lays layers of leaves around centre, the lowest layer widest, without overwriting solid blocks. */
   private void placeCrown(World world, BlockPos2 centre, int layers, int widest) {
      for (int dy = -layers; dy <= 0; ++dy) {
         // The bottom layer, at dy = -layers, gets radius widest, and each layer above it is one
         // smaller.
         int radius = widest - (dy + layers);
         // x and z run one further on the positive side, and dx and dz feed the radius test; for
         // radius 1, x from -1 to 2 gives dx 1, 1, 0, 1.
         for (int x = -radius; x <= radius + 1; ++x) {
            for (int z = -radius; z <= radius + 1; ++z) {
               int dx = x < 0 ? -x : x - 1;
               int dz = z < 0 ? -z : z - 1;
               if (dx * dx + dz * dz <= radius * radius) {
                  BlockPos2 leafPos = centre.offset(x, dy, z);
                  BlockBehavior material = world.getBlockState(leafPos).getMaterial();
                  if (material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID) {
                     this.placeBlock(world, leafPos, this.leavesState);
                  }
               }
            }
         }
      }
   }

   private void placeLog(World world, BlockPos2 pos) {
      BlockBehavior material = world.getBlockState(pos).getMaterial();
      if (material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID) {
         this.placeBlock(world, pos, this.trunkState);
      }
   }
}

/*
 * Finds path nodes for a mover that may only occupy cells filled entirely with one passable
 * material. Start nodes come from the settings' bounding box or from a position. Neighbours are
 * gathered one per Direction and kept only when their whole volume passes checkClearance. The
 * region and section hooks report every cell open, so that scan is the only filter.
 */
package unnamed;

import javax.annotation.Nullable;

public class PathNodeFinder extends TerrainGenerator {
   @Override
   public PathNode createRoot() {
      // Floors the box's minimum corner; adding 0.5 to y before flooring rounds the height to the
      // nearest block.
      return this.getOrCreate(MathUtil2.floor(super.settings.getBoundingBox().minX), MathUtil2.floor(super.settings.getBoundingBox().minY + 0.5D), MathUtil2.floor(super.settings.getBoundingBox().minZ));
   }

   @Override
   public PathNode createAt(double x, double y, double z) {
      // Shifts x and z back by half the width so the node sits at the mover's corner, e.g. x 10.0
      // with width 1.0 floors 9.5 to 9.
      return this.getOrCreate(MathUtil2.floor(x - (double)(super.settings.width / 2.0F)), MathUtil2.floor(y + 0.5D), MathUtil2.floor(z - (double)(super.settings.width / 2.0F)));
   }

   @Override
   public int connect(PathNode[] options, PathNode current, PathNode target, float maxDistance) {
      int count = 0;
      Direction[] directions = Direction.values();
      int length = directions.length;
      int i = 0;

      while(i < length) {
         Direction direction = directions[i];
         PathNode node = this.getNodeIfClear(current.x + direction.getOffsetX(), current.y + direction.getOffsetY(), current.z + direction.getOffsetZ());
         if (node != null && !node.closed && node.distanceTo(target) < maxDistance) {
            options[count++] = node;
         }

         ++i;
      }

      return count;
   }

   @Override
   public BlockStatus createRegion(ItemInventory world, int x, int y, int z, Entity3 mob, int sizeX, int sizeY, int sizeZ, boolean primaryFlag, boolean secondaryFlag) {
      return BlockStatus.OPEN;
   }

   @Override
   public BlockStatus createSection(ItemInventory world, int x, int y, int z) {
      return BlockStatus.OPEN;
   }

   @Nullable
   private PathNode getNodeIfClear(int x, int y, int z) {
      BlockStatus status = this.checkClearance(x, y, z);
      return status == BlockStatus.OPEN ? this.getOrCreate(x, y, z) : null;
   }

   // every block in the node's volume has to be of the passable material
   private BlockStatus checkClearance(int x, int y, int z) {
      MutableBlockPos pos = new MutableBlockPos();

      for(int blockX = x; blockX < x + this.sizeX; ++blockX) {
         for(int blockY = y; blockY < y + this.sizeY; ++blockY) {
            for(int blockZ = z; blockZ < z + this.sizeZ; ++blockZ) {
               BlockState state = this.world.getSlot(pos.setXyz(blockX, blockY, blockZ));
               // One cell of another material blocks the whole node, so the scan stops at the
               // first.
               if (state.getMaterial() != BlockBehavior.SLAB_WOOD) {
                  return BlockStatus.BLOCKED;
               }
            }
         }
      }

      return BlockStatus.OPEN;
   }
}

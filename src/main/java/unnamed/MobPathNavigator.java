/*
 * Plans ground paths for a mob. createNodeEvaluator builds one shared WalkNodeFinder, and the
 * door, float and region queries below all go through it. createPath moves a requested block
 * target to a different height before handing it to the parent. getStepCount sets the starting
 * height, which is the water surface for a swimmer. pruneNodes can cut a path where it first
 * reaches open sky, and isPathClear walks the grid cells along a straight line to test whether the
 * mob can move directly.
 */
package unnamed;

import java.util.Iterator;

public class MobPathNavigator extends PathNavigator2 {
   /**
    * Set only through setHasTarget. When true, pruneNodes cuts the path short before its first
    * sky-exposed node, unless the entity already stands under open sky.
    */
   private boolean hasTarget;
   /**
    * Assigned in createNodeEvaluator and also stored in pathFinder. It is null until that method
    * runs, so every delegating getter and setter depends on it having run.
    */
   private WalkNodeFinder navigator;

   public MobPathNavigator(Entity3 entity, World world) {
      super(entity, world);
   }

   @Override
   protected PathFinder2 createNodeEvaluator() {
      this.navigator = new WalkNodeFinder();
      this.navigator.setCanFloat(true);
      this.pathFinder = this.navigator;
      return new PathFinder2(this.navigator);
   }

   @Override
   protected boolean canUpdatePath() {
      // Because && binds tighter than ||, door passing and canNavigate must both hold, while
      // ground contact or riding is enough alone.
      return this.entity.onGround || this.canPassDoors() && this.canNavigate() || this.entity.isRiding();
   }

   @Override
   protected Vec3 getEntityPosition() {
      return new Vec3(this.entity.posX, this.getStepCount(), this.entity.posZ);
   }

   @Override
   public NodePath createPath(BlockPos2 pos) {
      // An OPAQUE_SIMPLE target is moved down while getY() stays above 0. If it hits the
      // bottom, it is moved back up to the level height.
      if(this.level.getBlockState(pos).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
         // Example: a target at y=10 over an opaque block at 9 and a non-opaque block at 8 stops
         // the scan at 8 and plans to y=9.
         BlockPos2 current = pos.down();

         while(current.getY() > 0 && this.level.getBlockState(current).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
            current = current.down();
         }

         if(current.getY() > 0) {
            return super.createPath(current.up());
         }

         // Only reached when the downward scan hit y=0. The result then still goes through the
         // see-through check below.
         while(current.getY() < this.level.getHeight() && this.level.getBlockState(current).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
            current = current.up();
         }

         pos = current;
      }

      // See-through targets are moved up until a non-see-through block or the level
      // height is reached.
      if(this.level.getBlockState(pos).getBehavior().isSeeThrough()) {
         BlockPos2 above = pos.up();

         // Example: a see-through target at y=5 with see-through blocks at 6 and 7 and a solid
         // block at 8 plans to y=8.
         while(above.getY() < this.level.getHeight() && this.level.getBlockState(above).getBehavior().isSeeThrough()) {
            above = above.up();
         }

         return super.createPath(above);
      }

      return super.createPath(pos);
   }

   @Override
   public NodePath getPathToEntity(Entity2 target) {
      // Routed through createPath so an entity target gets the same height adjustments as a block
      // target.
      return this.createPath(new BlockPos2(target));
   }

   private int getStepCount() {
      if(this.entity.isInWater() && this.canPassDoors()) {
         // minY is truncated here without the 0.5 rounding used in the dry case, so the scan
         // starts at the block holding the entity's feet.
         int y = (int)this.entity.getBoundingBox().minY;
         Block block = this.level.getBlockState(new BlockPos2(MathUtil2.floor(this.entity.posX), y, MathUtil2.floor(this.entity.posZ))).getBlock();
         int steps = 0;

         // climb up through the water column, giving up after 16 blocks
         while(block == Blocks.flowingWater || block == Blocks.water) {
            ++y;
            block = this.level.getBlockState(new BlockPos2(MathUtil2.floor(this.entity.posX), y, MathUtil2.floor(this.entity.posZ))).getBlock();
            ++steps;
            // When more than 16 water blocks are climbed, the plain minY is used instead of the
            // surface.
            if(steps > 16) {
               return (int)this.entity.getBoundingBox().minY;
            }
         }

         return y;
      }

      // Adding 0.5 before truncating rounds minY for non-negative heights: 64.4 gives 64 and 64.6
      // gives 65.
      return (int)(this.entity.getBoundingBox().minY + 0.5D);
   }

   @Override
   protected void pruneNodes() {
      super.pruneNodes();
      if(!this.hasTarget) {
         return;
      }

      // Uses the same rounded Y as getStepCount's dry case.
      if(this.level.canSeeSky(new BlockPos2(MathUtil2.floor(this.entity.posX), (int)(this.entity.getBoundingBox().minY + 0.5D), MathUtil2.floor(this.entity.posZ)))) {
         return;
      }

      for(int index = 0; index < this.path.getPathLength(); ++index) {
         PathNode node = this.path.getPoint(index);
         if(this.level.canSeeSky(new BlockPos2(node.x, node.y, node.z))) {
            // Shortens the path so it ends before the first node that sees the sky.
            this.path.setPathLength(index - 1);
            return;
         }
      }
   }

   @Override
   protected boolean isPathClear(Vec3 from, Vec3 to, int sizeX, int sizeY, int sizeZ) {
      int x = MathUtil2.floor(from.xCoord);
      int z = MathUtil2.floor(from.zCoord);
      double dx = to.xCoord - from.xCoord;
      double dz = to.zCoord - from.zCoord;
      double lengthSq = dx * dx + dz * dz;
      // A horizontal move of almost zero length is treated as not clear.
      if(lengthSq < 1.0E-8D) {
         return false;
      }

      double scale = 1.0D / Math.sqrt(lengthSq);
      dx *= scale;
      dz *= scale;
      // The starting cell is tested with a footprint two blocks wider on X and Z. For example,
      // size 1 becomes 3.
      sizeX += 2;
      sizeZ += 2;
      if(!this.hasBlockingObstacle(x, (int)from.yCoord, z, sizeX, sizeY, sizeZ, from, dx, dz)) {
         return false;
      }

      sizeX -= 2;
      sizeZ -= 2;
      // stepX is the distance along the unit direction between vertical grid lines, and nextX is
      // the distance to the first one. From x=2.3 with dx=1, nextX=(2-2.3+1)/1=0.7 and stepX=1.
      double stepX = 1.0D / Math.abs(dx);
      double stepZ = 1.0D / Math.abs(dz);
      double nextX = (double)x - from.xCoord;
      double nextZ = (double)z - from.zCoord;
      if(dx >= 0.0D) {
         nextX += 1.0D;
      }

      if(dz >= 0.0D) {
         nextZ += 1.0D;
      }

      // With dx zero the numerator is positive, so nextX becomes positive infinity and the loop
      // only steps in Z.
      nextX /= dx;
      nextZ /= dz;
      int dirX = dx < 0.0D ? -1 : 1;
      int dirZ = dz < 0.0D ? -1 : 1;
      int targetX = MathUtil2.floor(to.xCoord);
      int targetZ = MathUtil2.floor(to.zCoord);
      int remainingX = targetX - x;
      int remainingZ = targetZ - z;

      // walk the grid cells along the line, one axis step at a time
      while(remainingX * dirX > 0 || remainingZ * dirZ > 0) {
         // Steps across whichever grid line the ray meets first.
         if(nextX < nextZ) {
            nextX += stepX;
            x += dirX;
            remainingX = targetX - x;
         } else {
            nextZ += stepZ;
            z += dirZ;
            remainingZ = targetZ - z;
         }

         if(!this.hasBlockingObstacle(x, (int)from.yCoord, z, sizeX, sizeY, sizeZ, from, dx, dz)) {
            return false;
         }
      }

      return true;
   }

   private boolean hasBlockingObstacle(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec3 origin, double dx, double dz) {
      // Centres the footprint on the cell using integer halves. sizeX 3 starts one block to the
      // left of x.
      int startX = x - sizeX / 2;
      int startZ = z - sizeZ / 2;
      // Every block in the footprint box must be passable before the floor and hazard checks run.
      if(!this.isAreaPassable(startX, y, startZ, sizeX, sizeY, sizeZ, origin, dx, dz)) {
         return false;
      }

      for(int cellX = startX; cellX < startX + sizeX; ++cellX) {
         for(int cellZ = startZ; cellZ < startZ + sizeZ; ++cellZ) {
            double offsetX = (double)cellX + 0.5D - origin.xCoord;
            double offsetZ = (double)cellZ + 0.5D - origin.zCoord;
            // only cells ahead of the movement direction matter
            if(offsetX * dx + offsetZ * dz < 0.0D) {
               continue;
            }

            // The layer under the feet fails on water, lava or an open drop.
            BlockStatus status = this.navigator.createRegion(this.level, cellX, y - 1, cellZ, this.entity, sizeX, sizeY, sizeZ, true, true);
            if(status == BlockStatus.WATER) {
               return false;
            }

            if(status == BlockStatus.LAVA) {
               return false;
            }

            if(status == BlockStatus.OPEN) {
               return false;
            }

            status = this.navigator.createRegion(this.level, cellX, y, cellZ, this.entity, sizeX, sizeY, sizeZ, true, true);
            // A negative priority, or one of 8 or more, rejects the cell.
            float priority = this.entity.getPathPriority(status);
            if(priority < 0.0F || priority >= 8.0F) {
               return false;
            }

            if(status == BlockStatus.DAMAGE_FIRE || status == BlockStatus.DANGER_FIRE || status == BlockStatus.DAMAGE_OTHER) {
               return false;
            }
         }
      }

      return true;
   }

   private boolean isAreaPassable(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec3 origin, double dx, double dz) {
      // Walks the inclusive box. Blocks behind the origin relative to the move direction are
      // skipped, as in hasBlockingObstacle.
      Iterator iterator = BlockPos2.allInBox(new BlockPos2(x, y, z), new BlockPos2(x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1)).iterator();

      while(iterator.hasNext()) {
         BlockPos2 pos = (BlockPos2)iterator.next();
         double offsetX = (double)pos.getX() + 0.5D - origin.xCoord;
         double offsetZ = (double)pos.getZ() + 0.5D - origin.zCoord;
         if(offsetX * dx + offsetZ * dz < 0.0D) {
            continue;
         }

         Block block = this.level.getBlockState(pos).getBlock();
         if(!block.isPassable((BlockAccess)this.level, pos)) {
            return false;
         }
      }

      return true;
   }

   public void setCanOpenDoors(boolean canOpenDoors) {
      this.navigator.setCanOpenDoors(canOpenDoors);
   }

   public void setCanFloat(boolean canFloat) {
      this.navigator.setCanFloat(canFloat);
   }

   public boolean canFloat() {
      return this.navigator.canFloat();
   }

   public void setCanPassDoors(boolean canPassDoors) {
      this.navigator.setCanPassDoors(canPassDoors);
   }

   public boolean canPassDoors() {
      return this.navigator.canPassDoors();
   }

   public void setHasTarget(boolean hasTarget) {
      // Only pruneNodes reads this flag, and it does so on each prune.
      this.hasTarget = hasTarget;
   }
}

/*
 * Keeps the path navigators of Entity3 entities in a list and, when a block changes, asks nearby
 * navigators to recompute their paths. sendPacket adds an entity's navigator and forwardPacket
 * removes it, so the list holds entities registered between those two calls. onEntitySpawn uses
 * sameHandle to compare the block's bounding box before and after the change. It then walks the
 * list and calls updatePath on navigators whose unfinished path ends near the changed position.
 * The remaining listener callbacks do nothing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class EntityTracker2 implements EntityListener {
   /**
    * Raw list of PathNavigator2 objects, filled by sendPacket, shrunk by forwardPacket and read by
    * onEntitySpawn.
    */
   private final List trackedEntities = Lists.newArrayList();

   @Override
   public void onEntitySpawn(World world, BlockPos2 pos, BlockState oldState, BlockState newState, int flags) {
      boolean flagB = Flags.isDisabled();
      // With isDisabled false, a true result from sameHandle starts the scan at index 0, while a
      // false result returns before any navigator is touched.
      int index = this.sameHandle(world, pos, oldState, newState) ? 1 : 0;
      if (!flagB) {
         if (index == 0) {
            return;
         }

         index = 0;
      }

      int size = this.trackedEntities.size();
      while (index < size) {
         PathNavigator2 navigator = (PathNavigator2) this.trackedEntities.get(index);
         // Null navigators and ones whose isUpdated is true are skipped without reading their
         // path.
         if (!flagB && (navigator == null || navigator.isUpdated())) {
            ++index;
            continue;
         }

         NodePath path = navigator.getPath();
         if (flagB) {
            break;
         }

         if (path != null && !path.isFinished() && path.getPathLength() != 0) {
            PathNode finalPoint = navigator.path.getFinalPoint();
            double distance = pos.distanceSq((finalPoint.x + navigator.entity.posX) / 2.0D, (finalPoint.y + navigator.entity.posY) / 2.0D, (finalPoint.z + navigator.entity.posZ) / 2.0D);
            // Both sides are squared because distanceSq returns a squared distance. With a path of
            // 10 nodes at current index 4, remaining is 6 * 6 = 36, so a change closer than 6
            // units to the midpoint between the entity and the path's end triggers updatePath.
            int remaining = (path.getPathLength() - path.getCurrentIndex()) * (path.getPathLength() - path.getCurrentIndex());
            // repath only when the change lies within the remaining path length
            if (distance < remaining) {
               navigator.updatePath();
            }
         }

         ++index;
      }
   }

   /**
    * With enabledA on, returns true when the boxes differ: false for the same reference, true when
    * only the old box is null, otherwise the negated equals result. With it off, returns plain
    * equals.
    */
   protected boolean sameHandle(World world, BlockPos2 pos, BlockState oldState, BlockState newState) {
      BoundingBox oldBox = oldState.getBoundingBox((ItemInventory) world, pos);
      boolean flagA = Flags.enabledA();
      BoundingBox newBox = newState.getBoundingBox((ItemInventory) world, pos);
      if (!flagA) {
         return oldBox.equals(newBox);
      }

      if (oldBox == newBox) {
         return false;
      }

      if (oldBox == null) {
         return true;
      }

      return !oldBox.equals(newBox);
   }

   @Override
   public void onEntityRemoved(BlockPos2 pos) {
   }

   @Override
   public void onBlockBreakStage(int x1, int y1, int z1, int x2, int y2, int z2) {
   }

   @Override
   public void playSound(@Nullable EntityPlayer player, SoundEvent state, SoundCategory category, double x, double y, double z, float volume, float pitch) {
   }

   @Override
   public void onLevelEvent(int id, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
   }

   @Override
   public void onPositionedEvent(int id, boolean force, boolean minimal, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
   }

   @Override
   public void sendPacket(Entity2 entity) {
      boolean flagA = Flags.enabledA();
      boolean tracked = entity instanceof Entity3;
      if (!flagA || !tracked) {
         return;
      }

      this.trackedEntities.add(((Entity3) entity).getNavigator());
   }

   @Override
   public void forwardPacket(Entity2 entity) {
      boolean flagB = Flags.isDisabled();
      boolean tracked = entity instanceof Entity3;
      if (flagB || !tracked) {
         return;
      }

      this.trackedEntities.remove(((Entity3) entity).getNavigator());
   }

   @Override
   public void onEntityMove(SoundEvent state, BlockPos2 pos) {
   }

   @Override
   public void notifyTrackers(int id, BlockPos2 pos, int data) {
   }

   @Override
   public void onBlockEvent(EntityPlayer player, int id, BlockPos2 pos, int data) {
   }

   @Override
   public void onAnimation(int id, BlockPos2 pos, int data) {
   }
}

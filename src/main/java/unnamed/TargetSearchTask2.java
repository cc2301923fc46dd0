/*
 * Goal with flag mask 1 that walks the mob toward the target of a village door tracker. In active
 * mode canUse passes only at night, or while it rains over a biome that cannot rain. It also needs
 * skylight, a 1-in-50 roll, a village within 14, and the mob at least 2 blocks horizontally from
 * the last finished target. start heads straight for the target or toward a waypoint, and stop
 * records the target's x and z for that distance check.
 */
package unnamed;

public class TargetSearchTask2 extends Goal {
   private final MobBase entity;
   /**
    * -1 means no target has finished yet, which disables the repeat-target check in canUse.
    */
   private int startX = -1;
   private int startZ = -1;
   private PositionTracker path;

   public TargetSearchTask2(MobBase entity) {
      this.entity = entity;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      BlockPos2 pos = new BlockPos2(this.entity);
      boolean active = Flags.active();
      boolean daytime = this.entity.world.isDaytime();
      if (!active) {
         // the lookup still runs, but only the previously found tracker decides
         this.entity.world.getVillages().getVillageNear(pos, 14);
         return this.path != null;
      }

      if (daytime && (!this.entity.world.isRaining() || this.entity.world.getBiome(pos).canRain())) {
         return false;
      }

      if (!this.entity.world.dimension.hasSkylight()) {
         return false;
      }

      if (this.entity.getRandom().nextInt(50) != 0) {
         return false;
      }

      // The entity's own posY is passed, so only horizontal distance counts; 4.0 is squared, so
      // within 2 blocks of the last target is refused.
      if (this.startX != -1 && this.entity.getDistanceSq((double)this.startX, this.entity.posY, (double)this.startZ) < 4.0D) {
         return false;
      }

      Village2 village = this.entity.world.getVillages().getVillageNear(pos, 14);
      if (village == null) {
         return false;
      }

      this.path = village.getDoorInfo(pos);
      return this.path != null;
   }

   @Override
   public boolean canContinueToUse() {
      boolean active = Flags.active();
      boolean done = this.entity.getNavigation().isDone();
      // In active mode the goal runs until the navigator reports the path done.
      if (!active && !active) {
         return done;
      } else {
         return !done;
      }
   }

   @Override
   public void start() {
      // Clears the remembered target while a new trip is under way.
      this.startX = -1;
      BlockPos2 target = this.path.getTarget();
      int x = target.getX();
      boolean paused = Flags.paused();
      int y = target.getY();
      int z = target.getZ();
      double distance = this.entity.distanceSqTo(target);
      if (paused) {
         return;
      }

      // 256 is 16 squared. A target 20 blocks away gives 400 > 256 and takes the waypoint branch;
      // at 10 blocks (100) the mob walks directly.
      if (distance > 256.0D) {
         // far away: head for a random point in the direction of the target
         Vec3 waypoint = RandomPositionFinder.findPositionNear(this.entity, 14, 3, new Vec3((double)x + 0.5D, (double)y, (double)z + 0.5D));
         // A null waypoint issues no move, and the navigator is then likely done, which ends the
         // goal.
         if (waypoint != null) {
            this.entity.getNavigation().moveTo(waypoint.x, waypoint.y, waypoint.z, 1.0D);
         }
      } else {
         // Adding 0.5 to x and z aims at the block's centre.
         this.entity.getNavigation().moveTo((double)x + 0.5D, (double)y, (double)z + 0.5D, 1.0D);
      }
   }

   @Override
   public void stop() {
      this.startX = this.path.getTarget().getX();
      this.startZ = this.path.getTarget().getZ();
      this.path = null;
   }
}

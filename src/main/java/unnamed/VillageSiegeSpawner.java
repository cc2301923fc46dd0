/*
 * Runs a nightly state machine that, near midnight, may pick a qualifying village near a player
 * and spawn villagers at its edge over many ticks. In tick, state -1 is idle until the first
 * daytime call sets 0. State 0 waits for midnight and rolls 1 in 10 for state 1, state 1 spawns,
 * and state 2 is done for the night. findTarget picks the village and an edge point and sets the
 * counters. trySpawnVillager and findSpawnPosition read those fields, so they need a successful
 * findTarget first.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class VillageSiegeSpawner {
   private final World world;
   /**
    * Set once findTarget succeeds; cleared at each midnight roll so a new target is found each
    * night.
    */
   private boolean spawnPending;
   private int state = -1;
   /**
    * Spawn attempts left; findTarget sets it to 20, and each attempt takes one, whether or not it
    * spawns.
    */
   private int cooldown;
   /**
    * Ticks to wait before the next attempt; set back to 2 after each one, so attempts fall on
    * every third tick.
    */
   private int spawnCount;
   private Village2 nearestTarget;
   private int spawnX;
   private int spawnY;
   private int spawnZ;

   public VillageSiegeSpawner(World worldIn) {
      this.world = worldIn;
   }

   public void tick() {
      boolean flag = Flags.isControlFlagSet();

      if (!flag) {
         // without the control flag this method never returns
         if (this.world.isDaytime()) {
            this.trySpawnVillager();
            --this.cooldown;
         }

         while(true) {
            this.cooldown = 2;
         }
      }

      if (this.world.isDaytime()) {
         this.state = 0;
         return;
      }

      if (this.state == 2) {
         return;
      }

      if (this.state == 0) {
         // Only acts while the sun's angle is 0.5 to 0.501 (midnight), which keeps the roll to a
         // short stretch of the night.
         float f = this.world.getCelestialAngle(0.0F);
         if ((double)f < 0.5D || (double)f > 0.501D) {
            return;
         }

         // On average one night in ten gets state 1; otherwise state 2 skips the rest of the
         // night.
         this.state = this.world.rand.nextInt(10) == 0 ? 1 : 2;
         this.spawnPending = false;
         if (this.state == 2) {
            return;
         }
      }

      if (this.state == -1) {
         return;
      }

      // findTarget is retried every tick until it succeeds; after that the stored target and edge
      // point are reused.
      if (!this.spawnPending) {
         if (!this.findTarget()) {
            return;
         }

         this.spawnPending = true;
      }

      // Trace: findTarget sets spawnCount to 0, so the first attempt runs on the same tick; then 2
      // and 1 are counted down before the next attempt.
      if (this.spawnCount > 0) {
         --this.spawnCount;
         return;
      }

      this.spawnCount = 2;
      if (this.cooldown > 0) {
         this.trySpawnVillager();
         --this.cooldown;
      } else {
         // After 20 attempts, cooldown reaches 0 and the night ends in state 2.
         this.state = 2;
      }
   }

   private boolean findTarget() {
      List players = this.world.getPlayers();
      boolean flag = Flags.isControlFlagSet();
      Iterator iterator = players.iterator();

      if (!flag) {
         // keeps taking players while the village list of the previous pass has entries
         Iterator current = iterator;
         while(current.hasNext()) {
            iterator.next();
            this.nearestTarget.getDoorCount();
            BlockPos2 blockpos = this.nearestTarget.getCenter();
            float f = this.nearestTarget.getRadius();
            float f1 = this.world.rand.nextFloat() * 6.2831855F;
            this.spawnX = blockpos.getX() + (int)((double)(MathUtil2.cos(f1) * f) * 0.9D);
            this.spawnY = blockpos.getY();
            this.spawnZ = blockpos.getZ() + (int)((double)(MathUtil2.sin(f1) * f) * 0.9D);
            current = this.world.getVillageCollection().getVillages().iterator();
         }

         return false;
      }

      // Players are checked in list order, skipping spectators; the first whose nearest village
      // qualifies and yields a usable spot wins.
      while(iterator.hasNext()) {
         EntityPlayer entityplayer = (EntityPlayer)iterator.next();
         if (entityplayer.isSpectator()) {
            continue;
         }

         this.nearestTarget = this.world.getVillageCollection().getNearestVillage(new BlockPos2(entityplayer), 1);
         // Qualifies only with at least 10 doors, at least 20 ticks since the last door and at
         // least 20 villagers.
         if (this.nearestTarget == null
               || this.nearestTarget.getDoorCount() < 10
               || this.nearestTarget.getTicksSinceLastDoor() < 20
               || this.nearestTarget.getVillagerCount() < 20) {
            continue;
         }

         BlockPos2 blockpos = this.nearestTarget.getCenter();
         float f = this.nearestTarget.getRadius();
         boolean flag1 = false;

         // up to ten tries for a point on the village edge that lies in no other village
         for(int i = 0; i < 10; ++i) {
            float f1 = this.world.rand.nextFloat() * 6.2831855F;
            // The point lies at 90% of the radius at a random angle; radius 32 and angle 0 give
            // spawnX = centre x + 28, since 28.8 is truncated.
            this.spawnX = blockpos.getX() + (int)((double)(MathUtil2.cos(f1) * f) * 0.9D);
            this.spawnY = blockpos.getY();
            this.spawnZ = blockpos.getZ() + (int)((double)(MathUtil2.sin(f1) * f) * 0.9D);
            flag1 = false;
            Iterator villages = this.world.getVillageCollection().getVillages().iterator();

            while(villages.hasNext()) {
               Village2 village1 = (Village2)villages.next();
               if (village1 != this.nearestTarget && village1.isInside(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ))) {
                  flag1 = true;
                  break;
               }
            }

            if (!flag1) {
               break;
            }
         }

         // If all ten tries land inside another village, the search ends false and the remaining
         // players are not tried.
         if (flag1) {
            return false;
         }

         Vec3 vec3d = this.findSpawnPosition(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ));
         // No spawnable spot near the edge point moves on to the next player.
         if (vec3d == null) {
            continue;
         }

         this.spawnCount = 0;
         this.cooldown = 20;
         return true;
      }

      return false;
   }

   private boolean trySpawnVillager() {
      // Returns false with nothing spawned if no position is found or creating the entity throws;
      // the exception is printed.
      Vec3 vec3d = this.findSpawnPosition(new BlockPos2(this.spawnX, this.spawnY, this.spawnZ));
      if (vec3d == null) {
         return false;
      }

      Rideable entityvillager;
      try {
         entityvillager = new Rideable(this.world);
         entityvillager.onInitialSpawn(this.world.getDifficultyAt(new BlockPos2(entityvillager)), (Marker4)null);
      } catch (Exception exception) {
         exception.printStackTrace();
         return false;
      }

      // The villager faces a random yaw from 0 to 360 degrees.
      entityvillager.setLocationAndAngles(vec3d.x, vec3d.y, vec3d.z, this.world.rand.nextFloat() * 360.0F, 0.0F);
      this.world.spawnEntity(entityvillager);
      BlockPos2 blockpos1 = this.nearestTarget.getCenter();
      // Home is the target village's centre, with the village radius as its distance.
      entityvillager.setHomePosAndDistance(blockpos1, this.nearestTarget.getRadius());
      return true;
   }

   @Nullable
   private Vec3 findSpawnPosition(BlockPos2 center) {
      boolean flag = Flags.isDisabled();

      for(int i = 0; i < 10; ++i) {
         // Offsets are -8 to 7 on x and z and -3 to 2 on y around the given point.
         BlockPos2 blockpos = center.offset(this.world.rand.nextInt(16) - 8, this.world.rand.nextInt(6) - 3, this.world.rand.nextInt(16) - 8);
         boolean valid = this.nearestTarget.isInside(blockpos);
         if (!flag) {
            // Without the flag a point also has to pass the default spawn check, not only lie
            // inside the target village.
            valid = valid && SpawnRules.canSpawn(SpawnType.DEFAULT, this.world, blockpos);
         }

         if (valid) {
            return new Vec3(blockpos.getX(), blockpos.getY(), blockpos.getZ());
         }

         // With the flag set only one point is tried before giving up.
         if (flag) {
            break;
         }
      }

      return null;
   }
}

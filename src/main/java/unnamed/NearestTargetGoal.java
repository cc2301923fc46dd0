/*
 * Picks something for a mob to look at: each canUse call goes on only with the given chance, then
 * takes the mob's attack target, or the closest player when the watched class is EntityPlayer, or
 * else the nearest entity of the class in a box around the mob. start sets a look time, tick turns
 * the head and counts it down, and canContinueToUse ends the goal when the target dies, leaves
 * range or the time runs out; stop clears the target.
 */
package unnamed;

import java.util.List;

/**
 * Makes a mob now and then turn its head to the nearest entity of a kind within a distance, and
 * keep looking at it for two to four seconds while it stays in range.
 */
public class NearestTargetGoal extends Goal {
   protected final Entity3 mob;
   protected final Class<? extends Entity2> watchedClass;
   protected final float maxDistance;
   private final float chance;
   protected Entity2 target;
   private int lookTime;

   public NearestTargetGoal(Entity3 mob, Class<? extends Entity2> watchedClass, float maxDistance) {
      this(mob, watchedClass, maxDistance, 0.02F);
   }

   public NearestTargetGoal(Entity3 mob, Class<? extends Entity2> watchedClass, float maxDistance, float chance) {
      this.mob = mob;
      this.watchedClass = watchedClass;
      this.maxDistance = maxDistance;
      this.chance = chance;
      this.setFlags(2);
   }

   @Override
   public boolean canUse() {
      // nextFloat lies in [0, 1), so with the default chance of 0.02 about one check in fifty goes
      // on.
      if (this.mob.getRandom().nextFloat() >= this.chance) {
         return false;
      }

      // An attack target wins over the watched class and is taken without a distance check;
      // canContinueToUse still drops it once it is out of range.
      if (this.mob.getAttackTarget() != null) {
         this.target = this.mob.getAttackTarget();
      } else if (this.watchedClass == EntityPlayer.class) {
         this.target = this.mob.world.getClosestPlayer(this.mob, this.maxDistance);
      } else {
         // The box reaches maxDistance sideways but only 3 blocks up and down.
         this.target = this.nearest(this.mob.world.getEntitiesOfClass(this.watchedClass,
               this.mob.getBoundingBox().grow(this.maxDistance, 3.0D, this.maxDistance)));
      }

      return this.target != null;
   }

   private Entity2 nearest(List<? extends Entity2> entities) {
      Entity2 nearest = null;
      double best = Double.MAX_VALUE;
      for (Entity2 entity : entities) {
         double distance = entity.getDistanceSq(this.mob);
         // The mob itself is skipped in case the list holds it; on equal distances the first
         // entity found is kept.
         if (entity != this.mob && distance < best) {
            best = distance;
            nearest = entity;
         }
      }
      return nearest;
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.target.isAlive()) {
         return false;
      }
      // Squared distances are compared, so with maxDistance 8 anything past 64 ends the goal.
      if (this.mob.getDistanceSq(this.target) > (double) (this.maxDistance * this.maxDistance)) {
         return false;
      }
      return this.lookTime > 0;
   }

   @Override
   public void start() {
      // nextInt(40) gives 0 to 39, so the look lasts 40 to 79 ticks.
      this.lookTime = 40 + this.mob.getRandom().nextInt(40);
   }

   @Override
   public void stop() {
      this.target = null;
   }

   @Override
   public void tick() {
      this.mob.getLookControl().lookAt(this.target.posX, this.target.posY + (double) this.target.getEyeHeight(),
            this.target.posZ, 10.0F, 40.0F);
      --this.lookTime;
   }
}

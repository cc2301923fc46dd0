/*
 * Drives a mob toward its attack target and strikes it in melee once it is close enough. canUse
 * caches the mob's current attack target, canContinueToUse keeps the goal running while that
 * target lives and stays within range, and tick steers, varies speed and hits on a cooldown that
 * tick itself counts down. stop clears the cached target and halts navigation.
 */
package unnamed;

public class ChaseTargetGoal extends Goal {
   World level;
   Entity3 mob;
   Entity target;
   int cooldown;

   public ChaseTargetGoal(Entity3 mob) {
      this.mob = mob;
      this.level = mob.world;
      this.setMutexBits(3);
   }

   @Override
   public boolean canUse() {
      Entity attackTarget = this.mob.getAttackTarget();
      if (attackTarget == null) {
         return false;
      }

      this.target = attackTarget;
      return true;
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.target.isAlive()) {
         return false;
      }

      // Squared distance, so the goal drops a target more than 15 units away.
      if (this.mob.distanceToSqr(this.target) > 225.0D) {
         return false;
      }

      // Falling back to canUse also refreshes the cached target once the current path finishes.
      return !this.mob.getNavigation().isDone() || this.canUse();
   }

   @Override
   public void stop() {
      this.target = null;
      this.mob.getNavigation().stop();
   }

   @Override
   public void tick() {
      this.mob.getLookControl().setLookAt(this.target, 30.0F, 30.0F);
      // Squared melee reach, e.g. width 0.6 gives (1.2)^2 = 1.44.
      double reach = (double)(this.mob.width * 2.0F * (this.mob.width * 2.0F));
      double distance = this.mob.getDistanceSq(this.target.posX, this.target.getBoundingBox().minY, this.target.posZ);
      double speed = 0.8D;
      // faster when just out of reach, slower at middle range
      if (distance > reach && distance < 16.0D) {
         speed = 1.33D;
      } else if (distance < 225.0D) {
         speed = 0.6D;
      }

      this.mob.getNavigation().moveTo(this.target, speed);
      this.cooldown = Math.max(this.cooldown - 1, 0);
      if (distance > reach) {
         return;
      }

      if (this.cooldown > 0) {
         return;
      }

      // Allows at most one hit per 20 ticks.
      this.cooldown = 20;
      this.mob.doHurtTarget((Entity2)this.target);
   }
}

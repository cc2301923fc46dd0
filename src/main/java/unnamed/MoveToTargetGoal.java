/*
 * Makes a charge attack by steering straight at the target's eyes through the move control rather
 * than navigation. The goal starts at random, about one tick in seven, when there is a target more
 * than 2 units away and the mob is not already moving. start sets the charging flag, and
 * canContinueToUse requires that flag, so tick ends the charge by clearing it after a hit. stop
 * always clears the flag as well.
 */
package unnamed;

class MoveToTargetGoal extends Goal {
   final Horse mob;

   public MoveToTargetGoal(Horse mob) {
      this.mob = mob;
      this.setMutexBits(1);
   }

   @Override
   public boolean canUse() {
      if (this.mob.getAttackTarget() == null) {
         return false;
      }

      if (this.mob.getMoveControl().isMoving()) {
         return false;
      }

      if (this.mob.random.nextInt(7) != 0) {
         return false;
      }

      // Squared distance: 4.0 is 2 units.
      return this.mob.distanceToSqr(this.mob.getAttackTarget()) > 4.0D;
   }

   @Override
   public boolean canContinueToUse() {
      if (!this.mob.getMoveControl().isMoving()) {
         return false;
      }

      if (!this.mob.isCharging()) {
         return false;
      }

      if (this.mob.getAttackTarget() == null) {
         return false;
      }

      return this.mob.getAttackTarget().isAlive();
   }

   @Override
   public void start() {
      Entity attackTarget = this.mob.getAttackTarget();
      Vec3 eyePosition = attackTarget.getEyePosition(1.0F);
      // Speed 1.0 toward the eye position at partial tick 1.0.
      this.mob.moveControl.setWantedPosition(eyePosition.x, eyePosition.y, eyePosition.z, 1.0D);
      this.mob.setCharging(true);
      this.mob.playSound(SoundEvents.CHARGE, 1.0F, 1.0F);
   }

   @Override
   public void stop() {
      this.mob.setCharging(false);
   }

   @Override
   public void tick() {
      Entity attackTarget = this.mob.getAttackTarget();
      // Bounding-box contact counts as the hit, with no cooldown; clearing charging makes the next
      // canContinueToUse check fail.
      if (this.mob.getBoundingBox().intersects(attackTarget.getBoundingBox())) {
         this.mob.doHurtTarget((Entity2)attackTarget);
         this.mob.setCharging(false);
      } else {
         double distance = this.mob.distanceToSqr(attackTarget);
         // Within 3 units (9 squared), re-aim at the target's current eyes so the charge follows
         // it.
         if (distance < 9.0D) {
            Vec3 eyePosition = attackTarget.getEyePosition(1.0F);
            this.mob.moveControl.setWantedPosition(eyePosition.x, eyePosition.y, eyePosition.z, 1.0D);
         }
      }
   }
}

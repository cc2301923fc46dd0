/*
 * Makes an untargeted slime turn toward a random yaw while it is grounded, in water or lava, or
 * levitating. It picks a new angle every 40 to 99 ticks and passes it to the move helper on every
 * tick.
 */
package unnamed;

class RandomLookGoal extends Goal {
   private final Slime mob;
   private float targetYaw;
   private int lookTimer;

   public RandomLookGoal(Slime mob) {
      this.mob = mob;
      this.setFlags(2);
   }

   @Override
   public boolean canUse() {
      return this.mob.getAttackTarget() == null && (this.mob.onGround || this.mob.isInWater() || this.mob.isInLava() || this.mob.hasEffect(Tier.levitation));
   }

   @Override
   public void tick() {
      // lookTimer starts at 0, so the first tick picks an angle at once.
      if (--this.lookTimer <= 0) {
         this.lookTimer = 40 + this.mob.getRNG().nextInt(60);
         this.targetYaw = (float)this.mob.getRNG().nextInt(360);
      }

      ((RotationGoal)this.mob.getMoveHelper()).setTargetRotation(this.targetYaw, false);
   }
}

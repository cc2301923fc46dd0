/*
 * Decides whether a Slime keeps focusing on its attack target, then keeps it turned toward that
 * target for a limited time. canUse() and canContinueToUse() both require a living target, and
 * when Flags is in its enabled state they also reject a missing target and players who may fly.
 * start() sets a 300-step countdown that canContinueToUse() uses up, and tick() turns the owner
 * toward the target and passes the resulting yaw to its move control.
 */
package unnamed;

class CooldownTask extends EntityGoal {
   private final Slime owner;
   private int ticks;

   public CooldownTask(Slime spider) {
      this.owner = spider;
      this.setFlags(2);
   }

   @Override
   public boolean canUse() {
      // With Flags reporting disabled, the result is only whether the target is alive; the null
      // and flying-player checks apply only otherwise.
      boolean revert = Flags.isDisabled();
      Entity currentTarget = this.owner.getAttackTarget();
      if (!revert) {
         if (currentTarget == null) {
            return false;
         }
      }

      boolean alive = currentTarget.isAlive();
      if (revert) {
         return alive;
      }

      if (!alive) {
         return false;
      }

      // With the flag in its other state, any living target that is not a player qualifies.
      if (!(currentTarget instanceof EntityPlayer)) {
         return true;
      }

      // Players that can fly are not targeted
      return !((EntityPlayer)currentTarget).abilities.mayFly;
   }

   @Override
   public void start() {
      // canContinueToUse() pre-decrements this, so 300 lets it return true 299 times before the
      // count reaches 0.
      this.ticks = 300;
      super.start();
   }

   @Override
   public boolean canContinueToUse() {
      // Same checks as canUse(), but keyed on Flags.isEnabled(); with the flag off only liveness
      // counts and the countdown is never consumed.
      boolean enabled = Flags.isEnabled();
      Entity currentTarget = this.owner.getAttackTarget();
      if (enabled) {
         if (currentTarget == null) {
            return false;
         }
      }

      boolean alive = currentTarget.isAlive();
      if (!enabled) {
         return alive;
      }

      if (!alive) {
         return false;
      }

      if (currentTarget instanceof EntityPlayer && ((EntityPlayer)currentTarget).abilities.mayFly) {
         return false;
      }

      // Runs until the countdown set in start() is used up
      return --this.ticks > 0;
   }

   @Override
   public void tick() {
      // The move control must be a RotationGoal, or the cast on the next line throws
      // ClassCastException.
      this.owner.lookAt(this.owner.getAttackTarget(), 10.0F, 10.0F);
      ((RotationGoal)this.owner.getMoveControl()).setTargetRotation(this.owner.rotationYaw, this.owner.isNotSmall());
   }
}

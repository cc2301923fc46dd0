/*
 * Goal for a Barrier mob that can run while its timer is positive in release mode, or only while
 * the timer is odd otherwise. Starting it clears the navigator path, stopping resets the colour to
 * the default, and each tick turns the mob toward its attack target.
 */
package unnamed;

public class BarrierGoal extends Goal {
   final Barrier mob;

   public BarrierGoal(Barrier mob) {
      this.mob = mob;
      this.setFlags(3);
   }

   @Override
   public boolean canUse() {
      boolean release = Flags.isRelease();
      int timer = this.mob.getTimer();
      if (!release) {
         return (timer & 1) != 0;
      }

      return timer > 0;
   }

   @Override
   public void start() {
      super.start();
      this.mob.getNavigator().clearPath();
   }

   @Override
   public void stop() {
      super.stop();
      this.mob.setColor(ValueKey.DEFAULT);
   }

   @Override
   public void tick() {
      boolean debug = Flags.isDebug();
      // Outside debug mode a missing attack target skips the look; in debug mode the lookAt call
      // runs even when the target is null.
      if (!debug && this.mob.getAttackTarget() == null) {
         return;
      }

      this.mob.getLookControl().lookAt(this.mob.getAttackTarget(), this.mob.getYawSpeed(), this.mob.getPitchSpeed());
   }
}

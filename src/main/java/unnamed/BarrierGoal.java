package unnamed;

public class BarrierGoal extends Goal {
   final TimedColoredMob mob;

   public BarrierGoal(TimedColoredMob mob) {
      this.mob = mob;
      this.setFlags(3);
   }

   @Override
   public boolean canUse() {
      boolean release = Level.isRelease();
      int timer = this.mob.getTimer();
      if (!release) {
         return (timer & 1) != 0;
      }

      return timer > 0;
   }

   @Override
   public void start() {
      super.start();
      this.mob.navigation.clearPath();
   }

   @Override
   public void stop() {
      super.stop();
      this.mob.setColor(Tag.DEFAULT);
   }

   @Override
   public void tick() {
      boolean debug = Level.isDebug();
      if (!debug && this.mob.getAttackTarget() == null) {
         return;
      }

      this.mob.getLookControl().lookAt(this.mob.getAttackTarget(), this.mob.getYawSpeed(), this.mob.getPitchSpeed());
   }
}

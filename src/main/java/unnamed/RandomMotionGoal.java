/*
 * Sets a squid's swim vector each tick. After more than 100 idle ticks it zeroes the vector.
 * Otherwise it picks a new random direction on a 1 in 50 roll, or whenever the squid is out of
 * water or has no vector.
 */
package unnamed;

class RandomMotionGoal extends Goal {
   private final SquidEntity mob;

   public RandomMotionGoal(SquidEntity mob) {
      this.mob = mob;
   }

   @Override
   public boolean canUse() {
      return true;
   }

   @Override
   public void tick() {
      int i = this.mob.getIdleTime();
      if (i > 100) {
         this.mob.setMovementVector(0.0F, 0.0F, 0.0F);
      } else if (this.mob.getRNG().nextInt(50) == 0 || !this.mob.inWater || !this.mob.hasMovementVector()) {
         float f = this.mob.getRNG().nextFloat() * ((float)Math.PI * 2F);
         float f1 = MathUtil2.cos(f) * 0.2F;
         // Vertical speed falls in [-0.1, 0.1), while the horizontal components lie on a circle of
         // radius 0.2.
         float f2 = -0.1F + this.mob.getRNG().nextFloat() * 0.2F;
         float f3 = MathUtil2.sin(f) * 0.2F;
         this.mob.setMovementVector(f1, f2, f3);
      }

   }
}

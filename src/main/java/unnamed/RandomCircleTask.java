package unnamed;

/**
 * Makes an idle mob now and then look around: it turns its head to a random direction on the
 * circle around it and holds it for one to two seconds.
 */
public class RandomCircleTask extends Goal {
   private final Entity3 mob;
   private double lookX;
   private double lookZ;
   private int idleTime;

   public RandomCircleTask(Entity3 mob) {
      this.mob = mob;
      this.setFlags(3);
   }

   @Override
   public boolean canUse() {
      // A 2% chance on each check, about one check in fifty.
      return this.mob.getRandom().nextFloat() < 0.02F;
   }

   @Override
   public boolean canContinueToUse() {
      // Runs until the countdown goes below zero, one tick after it reaches zero.
      return this.idleTime >= 0;
   }

   @Override
   public void start() {
      double angle = (Math.PI * 2D) * this.mob.getRandom().nextDouble();
      // A unit vector, so the look point lies one block away on the circle.
      this.lookX = Math.cos(angle);
      this.lookZ = Math.sin(angle);
      // Holds the look for 20 to 39 ticks.
      this.idleTime = 20 + this.mob.getRandom().nextInt(20);
   }

   @Override
   public void tick() {
      --this.idleTime;
      this.mob.getLookControl().lookAt(this.mob.posX + this.lookX, this.mob.posY + (double) this.mob.getEyeHeight(),
            this.mob.posZ + this.lookZ, 10.0F, 40.0F);
   }
}

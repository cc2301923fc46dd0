/*
 * Turns a flying mob each tick. With no attack target it faces along its horizontal motion.
 * Otherwise it faces the target when that target is within 64 blocks, writing the same yaw to both
 * head and body.
 */
package unnamed;

class LookAtTargetGoal extends Goal {
   private final FlyingMonster target;

   public LookAtTargetGoal(FlyingMonster mob) {
      this.target = mob;
      this.setFlags(2);
   }

   @Override
   public boolean canUse() {
      return true;
   }

   @Override
   public void tick() {
      Entity entity = this.target.getAttackTarget();
      if (entity == null) {
         // no target: face the direction of movement
         this.target.rotationYaw = -((float) MathUtil2.atan2(this.target.motionX, this.target.motionZ)) * (180F / (float)Math.PI);
         this.target.bodyYaw = this.target.rotationYaw;
      } else {
         double d0 = 64.0D;
         // 4096 is 64 squared, so the squared distance is compared without a square root; beyond
         // that range the previous yaw is kept.
         if (entity.getDistanceSq(this.target) < 4096.0D) {
            double d1 = entity.posX - this.target.posX;
            double d2 = entity.posZ - this.target.posZ;
            // For example, a target lying purely along +x gives atan2(1, 0) = π/2, which becomes
            // -90 degrees.
            this.target.rotationYaw = -((float) MathUtil2.atan2(d1, d2)) * (180F / (float)Math.PI);
            this.target.bodyYaw = this.target.rotationYaw;
         }
      }

   }
}

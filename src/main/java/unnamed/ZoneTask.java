/*
 * Records the entity's position on its first update after activation and keeps it as the target;
 * it reports completion at once.
 */
package unnamed;

import javax.annotation.Nullable;

public class ZoneTask extends BaseBehavior {
   private Vec3 target;

   public ZoneTask(PhaseController host) {
      super(host);
   }

   @Override
   public void update() {
      if(this.target != null) {
         return;
      }

      this.target = new Vec3(this.entity.posX, this.entity.posY, this.entity.posZ);
   }

   @Override
   public boolean isComplete() {
      return true;
   }

   @Override
   public void activate() {
      // Clearing the target makes the next update capture a fresh position.
      this.target = null;
   }

   @Override
   public float getWidth() {
      return 1.0F;
   }

   @Override
   @Nullable
   public Vec3 getOwner() {
      return this.target;
   }

   @Override
   public PhaseType getType() {
      return PhaseType.ZONE;
   }
}

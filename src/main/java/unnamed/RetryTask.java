/*
 * Holds a target position and counts failed updates, handing control to the holding-pattern phase
 * when no target is set or too many attempts pile up. activate clears both, so setTarget must be
 * called after activation, or the next update logs a warning and switches phase.
 */
package unnamed;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RetryTask extends BaseBehavior {
   private static final Logger logger;
   private Vec3 target;
   private int attempts;
   private static final String warning;

   static {
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 56;
            break;
         case 3:
            key = 50;
            break;
         case 4:
            key = 101;
            break;
         case 5:
            key = 19;
            break;
         default:
            key = 40;
            break;
         }

         chars[i] = (char)(chars[i] ^ (41 ^ key));
      }

      warning = (new String(chars)).intern();
      // getLogger with no argument names the logger after RetryTask.
      logger = LogManager.getLogger();
   }

   public RetryTask(PhaseController host) {
      super(host);
   }

   @Override
   public void update() {
      if(this.target == null) {
         logger.warn(warning);
         this.entity.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
         return;
      }

      // Once an attempt has been counted, every update also adds one here, even in range, and the
      // phase changes when the count is 10 or more at this check.
      if(this.attempts > 0 && this.attempts++ >= 10) {
         this.entity.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
         return;
      }

      // This is a squared distance, so the bounds below are 10 and 150 units.
      double distance = this.target.distanceSq(this.entity.posX, this.entity.posY, this.entity.posZ);
      // count an attempt when the target is out of range or either entity flag is set
      if(distance < 100.0D || distance > 22500.0D || this.entity.collidedHorizontally || this.entity.collided) {
         ++this.attempts;
      }
   }

   @Override
   public void activate() {
      this.target = null;
      this.attempts = 0;
   }

   public void setTarget(Vec3 target) {
      this.target = target;
   }

   @Override
   public float getWidth() {
      return 3.0F;
   }

   @Override
   @Nullable
   public Vec3 getOwner() {
      return this.target;
   }

   @Override
   public PhaseType getType() {
      return PhaseType.RETRY;
   }
}

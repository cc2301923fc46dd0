/*
 * Wraps SeekTargetTask for a HeightMapSpec host, so that the host's state decides whether the goal
 * may start.
 */
package unnamed;

class TimedTargetGoal extends SeekTargetTask {
   private final HeightMapSpec host;

   public TimedTargetGoal(HeightMapSpec host, Class entityClass, float distance, double farSpeed, double nearSpeed) {
      super(host, entityClass, distance, farSpeed, nearSpeed);
      this.host = host;
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.isInverted();
      try {
         int state = this.host.getState();
         if (flag) {
            // With the flag, only odd states allow the goal, and the base checks are skipped.
            return (state & 1) != 0;
         }

         // State 99 never uses this goal.
         if (state == 99) {
            return false;
         }

         // Every other state defers to the base task's own checks.
         return super.canUse();
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   private static ErrorWrapper rethrow(ErrorWrapper wrapper) {
      return wrapper;
   }
}

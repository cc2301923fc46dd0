/*
 * Target goal for a FuelSource with no target classes. It stops continuing once the source's
 * didSpit is set, clearing that flag so the next spit is seen again.
 */
package unnamed;

class ReadyCheckTask extends NearbyTypeTargetGoal {
   public ReadyCheckTask(FuelSource source) {
      super(source, false, new Class[0]);
   }

   @Override
   public boolean canContinueToUse() {
      boolean flag = Flags.isDisabled();
      boolean isSource = this.taskOwner instanceof FuelSource;
      if(flag) {
         return isSource;
      }

      if(isSource) {
         FuelSource source = (FuelSource)this.taskOwner;
         if(source.didSpit) {
            source.setDidSpit(false);
            return false;
         }
      }

      return super.canContinueToUse();
   }
}

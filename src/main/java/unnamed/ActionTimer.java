/*
 * Wolf goal that, when the wolf has no target, may start on a 1-in-40 roll each time canUse is
 * checked. On start it sets flag 30 and picks a countdown that tick lowers by one. It runs until
 * the countdown ends or a target appears, then resets the flag to 0 if no target is present.
 */
package unnamed;

class ActionTimer extends Goal {
   final Wolf owner;
   private int cooldown;

   private ActionTimer(Wolf owner) {
      super();
      this.owner = owner;
   }

   @Override
   public boolean canUse() {
      boolean skip = Flags.disabled();
      Wolf entity = this.owner;
      boolean result;
      if(skip) {
         result = (entity.random.nextInt(40) & 1) != 0;
      } else if(entity.getTarget() != null) {
         result = false;
      } else {
         result = entity.random.nextInt(40) == 0;
      }

      return result;
   }

   @Override
   public boolean canContinueToUse() {
      boolean skip = Flags.disabled();
      boolean result;
      if(skip) {
         result = (this.cooldown & 1) != 0;
      } else if(this.owner.getTarget() != null) {
         result = false;
      } else {
         result = this.cooldown > 0;
      }

      return result;
   }

   @Override
   public void start() {
      // nextInt(3) yields 0 to 2, so the countdown is 20, 40 or 60 ticks; for example, a roll of 2
      // gives 20 * 3 = 60.
      this.cooldown = 20 * (1 + this.owner.random.nextInt(3));
      this.owner.setFlag(30);
   }

   @Override
   public void stop() {
      boolean skip = Flags.disabled();
      // When the goal stopped because a target appeared, the flag is left at 30.
      if(skip || this.owner.getTarget() == null) {
         this.owner.setFlag(0);
      }
   }

   @Override
   public void tick() {
      --this.cooldown;
   }

   /**
    * The second argument is ignored; this only delegates to the private constructor.
    */
   ActionTimer(Wolf owner, EnumOrdinalMap3 marker) {
      this(owner);
   }
}

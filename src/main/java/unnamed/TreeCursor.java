package unnamed;

public class TreeCursor extends ChaseTargetGoal2 {
   World5 owner;
   LivingEntity current;
   private int counter;

   public TreeCursor(World5 owner) {
      super(owner, false);
      this.owner = owner;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      int i = Flags.enabled() ? 1 : 0;
      LivingEntity livingentity = this.owner;
      if (i != 0) {
         if (!this.owner.isTamed()) {
            return false;
         }

         livingentity = this.owner.getOwnerEntity();
         if (livingentity == null) {
            return false;
         }

         this.current = livingentity.getLastAttacker();
      }

      int j = livingentity.getLastAttackerTime();
      if (i != 0) {
         return j != this.counter && this.canUseTarget(this.current, false) && this.owner.shouldAttack(this.current, livingentity);
      }

      // without the flag only the low bit of the owner's own timestamp decides
      return (j & 1) != 0;
   }

   @Override
   public void start() {
      TimeWeight.setTarget(this.current);
      int i = Flags.enabled() ? 1 : 0;
      LivingEntity livingentity = this.owner.getOwnerEntity();
      if (i == 0) {
         return;
      }

      if (livingentity != null) {
         this.counter = livingentity.getLastAttackerTime();
      }

      super.start();
   }
}

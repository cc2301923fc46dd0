/*
 * Goal that makes a tamed animal attack whatever last attacked its owner. canUse takes the owner's
 * last attacker and accepts it only if the owner's last-attacker time differs from the one
 * recorded at the previous start, so each attack is answered once.
 */
package unnamed;

public class TreeCursor extends ChaseTargetGoal2 {
   TameableAnimal owner;
   Entity current;
   private int counter;

   public TreeCursor(TameableAnimal owner) {
      super(owner, false);
      this.owner = owner;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      int i = Flags.enabled() ? 1 : 0;
      Entity livingentity = this.owner;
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
      this.taskOwner.setAttackTarget(this.current);
      int i = Flags.enabled() ? 1 : 0;
      Entity livingentity = this.owner.getOwnerEntity();
      // When Flags.enabled() is false, the target is set, but the time is not recorded and
      // super.start is not called.
      if (i == 0) {
         return;
      }

      if (livingentity != null) {
         this.counter = livingentity.getLastAttackerTime();
      }

      super.start();
   }
}

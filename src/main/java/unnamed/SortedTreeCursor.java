/*
 * Goal that makes a tamed animal attack whatever its owner last targeted. canUse takes the owner's
 * last target and accepts it only if the owner's last-target time differs from the one recorded at
 * the previous start. start then sets that target and records the time.
 */
package unnamed;

public class SortedTreeCursor extends ChaseTargetGoal2 {
   TameableAnimal owner;
   Entity current;
   private int counter;

   public SortedTreeCursor(TameableAnimal owner) {
      super(owner, false);
      this.owner = owner;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.enabled();
      Entity livingentity = this.owner;
      if (flag) {
         if (!this.owner.isTamed()) {
            return false;
         }

         livingentity = this.owner.getOwnerEntity();
         if (livingentity == null) {
            return false;
         }

         this.current = livingentity.getLastTarget();
      }

      int i = livingentity.getLastTargetTime();
      if (flag) {
         return i != this.counter && this.canUseTarget(this.current, false) && this.owner.shouldAttack(this.current, livingentity);
      }

      // without the flag only the low bit of the owner's own timestamp decides
      return (i & 1) != 0;
   }

   @Override
   public void start() {
      this.taskOwner.setAttackTarget(this.current);
      boolean flag = Flags.disabled();
      Entity livingentity = this.owner.getOwnerEntity();
      // When Flags.disabled() is true, the target is set, but the time is not recorded and
      // super.start is not called.
      if (flag) {
         return;
      }

      if (livingentity != null) {
         this.counter = livingentity.getLastTargetTime();
      }

      super.start();
   }
}

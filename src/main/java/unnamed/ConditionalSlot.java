/*
 * Slot that accepts only saddles, with its rules gated by Flags.isChecked and by the TameableMount
 * checker, which alone decides isSatisfied.
 */
package unnamed;

class ConditionalSlot extends Slot {
   final TameableMount checker;
   final PlayerInventoryContainer owner;

   ConditionalSlot(PlayerInventoryContainer owner, SelectionListAccess access, int index, int x, int y, TameableMount checker) {
      super(access, index, x, y);
      this.owner = owner;
      this.checker = checker;
   }

   @Override
   public boolean isValidItem(ItemStack stack) {
      boolean checked = Flags.isChecked();
      // Any item other than the saddle is always rejected, whatever the flags.
      if (stack.getItem() != Items.SADDLE) {
         return false;
      }

      boolean occupied = this.hasStack();
      // Unchecked, a saddle is valid only while the slot already holds a stack; checked, only
      // while it is empty and the checker reports complete.
      if (!checked) {
         return occupied;
      }

      if (occupied) {
         return false;
      }

      return this.checker.isComplete();
   }

   @Override
   public boolean isSatisfied() {
      return this.checker.isComplete();
   }
}

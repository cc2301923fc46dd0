/*
 * Slot bound to one EquipmentSlot: a stack is valid only when Entity3.getSlotFor maps it to that
 * slot, and the slot name comes from Attachable.slotNames at that slot's index.
 */
package unnamed;

import javax.annotation.Nullable;

class ArmorSlot extends Slot {
   final EquipmentSlot slot;
   final InventoryMenu menu;

   ArmorSlot(InventoryMenu menu, SelectionListAccess access, int index, int x, int y, EquipmentSlot slot) {
      super(access, index, x, y);
      this.menu = menu;
      this.slot = slot;
   }

   @Override
   public int getWeight() {
      return 1;
   }

   @Override
   public boolean isValidItem(ItemStack stack) {
      return this.slot == Entity3.getSlotFor(stack);
   }

   @Override
   public boolean isUsable(EntityPlayer player) {
      boolean checked = Flags.isChecked();
      ItemStack stack = this.getStack();
      boolean empty = stack.isEmpty();
      // Without the checked flag the result is only whether the slot is empty, so a filled slot is
      // never usable then.
      if (!checked) {
         return empty;
      }

      // a cursed item cannot be taken off unless the player is ready
      if (!empty && !player.isCreativeMode() && EnchantmentHelper.hasCurseOfBinding(stack)) {
         return false;
      }

      return super.isUsable(player);
   }

   @Override
   @Nullable
   public String getSlotName() {
      return Attachable.slotNames[this.slot.getIndex()];
   }
}

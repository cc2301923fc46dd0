package unnamed;

/**
 * The beacon menu's payment slot: it holds one item at a time, and only the items the menu's inventory
 * takes into that slot (no file names the payment items, so the inventory decides).
 */
class ConditionMatcher extends Slot {
   final InventoryContainer2 container;

   ConditionMatcher(InventoryContainer2 container, SelectionListAccess inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.container = container;
   }

   @Override
   public boolean isAllowed(ItemStack stack) {
      // Whether the stack may go in is left to the inventory's rule for this slot index.
      return this.inventory.replaceSlot(this.slotIndex, stack);
   }

   @Override
   public int getWeight() {
      // The slot takes at most one item.
      return 1;
   }
}

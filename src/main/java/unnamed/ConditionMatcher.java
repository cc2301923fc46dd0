package unnamed;

/**
 * The beacon menu's payment slot: it holds one item at a time, and only the items a beacon takes as
 * payment (an emerald, a diamond, a gold or an iron ingot).
 */
class ConditionMatcher extends Slot {
   final InventoryContainer2 container;

   ConditionMatcher(InventoryContainer2 container, SelectionListAccess inventory, int index, int x, int y) {
      super(inventory, index, x, y);
      this.container = container;
   }

   @Override
   public boolean isAllowed(ItemStack stack) {
      Item item = stack.getItem();
      return item == Items.EMERALD || item == Items.DIAMOND || item == Items.GOLD_INGOT || item == Items.IRON_INGOT;
   }

   @Override
   public int getWeight() {
      return 1;
   }
}

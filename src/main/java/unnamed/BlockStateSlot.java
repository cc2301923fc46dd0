package unnamed;

/**
 * Slot that accepts items by metadata; the flag check comes first, so with it set any item type
 * passes.
 */
class BlockStateSlot extends Slot {
   final BlockHolder holder;

   BlockStateSlot(BlockHolder holder, SelectionListAccess access, int index, int x, int y) {
      super(access, index, x, y);
      this.holder = holder;
   }

   @Override
   public boolean isValidItem(ItemStack stack) {
      boolean enabled = Flags.isEnabled();
      if (enabled) {
         // with the flag set only the low bit of the metadata decides
         return (stack.getMetadata() & 1) != 0;
      }

      if (stack.getItem() != Items.TARGET_ITEM) {
         return false;
      }

      // Without the flag, only the target item in the target variant is accepted.
      return BlockKind.byMetadata(stack.getMetadata()) == BlockKind.WHITE;
   }
}

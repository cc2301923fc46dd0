/*
 * If the item's canSpawnAt accepts the block in front, returns a new bucket in place of the stack;
 * otherwise a separate DefaultStore dispenses it normally. Items that are not UseItemBehavior fail
 * the cast.
 */
package unnamed;

final class ConditionalAction extends DefaultStore {
   private final DefaultStore fallback = new DefaultStore();

   @Override
   public ItemStack apply(BlockInfoSource source, ItemStack stack) {
      UseItemBehavior item = (UseItemBehavior)stack.getItem();
      BlockPos2 pos = source.getTileEntity().offset(source.getBlockReader().getValue(BaseProcessor.FACING));
      return item.canSpawnAt((EntityPlayer)null, source.getWorld(), pos) ? new ItemStack(Items.BUCKET) : this.fallback.dispense(source, stack);
   }
}

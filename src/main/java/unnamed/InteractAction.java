/*
 * When Flags.enabled() is true, spawns the stack's stored entity type one block out along the
 * facing and 0.2 higher, names it after the stack's display name if it has one, applies the
 * stack's entity data and consumes one item; otherwise it returns the stack unchanged.
 */
package unnamed;

final class InteractAction extends DefaultStore {
   @Override
   public ItemStack apply(BlockInfoSource source, ItemStack stack) {
      Direction2 facing = (Direction2)source.getBlockReader().getValue(BaseProcessor.FACING);
      double x = source.getX() + facing.getOffsetX();
      boolean enabled = Flags.enabled();
      double y = source.getTileEntity().getY() + facing.getOffsetY() + 0.2F;
      double z = source.getZ() + facing.getOffsetZ();
      Entity2 entity = enabled ? ItemSpawnEgg.spawnEntityFromType(source.getWorld(), ItemSpawnEgg.getStoredEntityType(stack), x, y, z) : null;
      if (enabled) {
         if (entity instanceof Entity && stack.hasDisplayName()) {
            entity.setCustomName(stack.getDisplayName());
         }

         ItemSpawnEgg.applyEntityData(source.getWorld(), (EntityPlayer)null, stack, entity);
         stack.shrink(1);
      }

      return stack;
   }
}

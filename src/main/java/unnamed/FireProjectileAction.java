/*
 * Launches a primed TNT entity in front of the dispensing block, plays a launch sound, and uses up
 * one item from the stack.
 */
package unnamed;

import net.sylafen.explosives.TinPrimedTnt;

final class FireProjectileAction extends DefaultStore {
   @Override
   protected ItemStack apply(BlockInfoSource info, ItemStack item) {
      World world = info.getWorld();
      // The spawn block is the source block's position stepped toward the direction held in its
      // FACING property.
      BlockPos2 spawn = info.getTileEntity().step(info.getBlockReader().getValue(BaseProcessor.FACING));
      // Adding 0.5 centres the entity horizontally within that block, while Y stays at the block's
      // floor.
      TinPrimedTnt entity = new TinPrimedTnt(world, spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, (Entity)null);
      world.spawnEntity(entity);
      world.playSound((EntityPlayer)null, entity.posX, entity.posY, entity.posZ, SoundEvents.LAUNCH, SoundCategory.BLOCKS, 1.0F, 1.0F);
      item.subtractPoints(1);
      return item;
   }
}

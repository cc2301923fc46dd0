/*
 * Spawns a BronzePrimedTnt with no igniter, centred horizontally on the block in front of the
 * dispenser. It then plays the TNT priming sound at the entity's position at volume and pitch 1.0
 * and consumes one item.
 */
package unnamed;

import net.sylafen.explosives.BronzePrimedTnt;

final class SpawnEffectSkill extends DefaultStore {
   @Override
   protected ItemStack apply(BlockInfoSource source, ItemStack stack) {
      World world = source.getWorld();
      Direction2 facing = source.getBlockReader().getValue(BaseProcessor.FACING);
      BlockPos2 pos = source.getTileEntity().offset(facing);
      BronzePrimedTnt entity = new BronzePrimedTnt(world, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, (Entity)null);
      world.spawnEntity(entity);
      world.playSound((EntityPlayer)null, entity.posX, entity.posY, entity.posZ, SoundEvents.TNT_PRIMED, SoundCategory.BLOCKS, 1.0F, 1.0F);
      stack.shrink(1);
      return stack;
   }
}

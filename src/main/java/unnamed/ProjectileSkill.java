/*
 * Template for dispensing one projectile: apply obtains the entity from the subclass through
 * createEntity, launches it along the dispenser's facing using getSpeed and getRange, spawns it
 * and consumes one item. Subclasses supply the factory and may rescale the two values.
 */
package unnamed;

public abstract class ProjectileSkill extends DefaultStore {
   @Override
   public ItemStack apply(BlockInfoSource source, ItemStack stack) {
      World world = source.getWorld();
      NoiseSource3 position = BaseProcessor.getDispensePosition(source);
      Direction2 facing = source.getBlockReader().getValue(BaseProcessor.FACING);
      IProjectile projectile = this.createEntity(world, position, stack);
      // The 0.1 added to the vertical offset tilts every shot slightly upward, even for a
      // horizontal facing.
      projectile.shoot(facing.getOffsetX(), facing.getOffsetY() + 0.1F, facing.getOffsetZ(), this.getSpeed(), this.getRange());
      world.spawnEntity((Entity2)projectile);
      stack.shrink(1);
      return stack;
   }

   @Override
   protected void playEffect(BlockInfoSource source) {
      source.getWorld().playEvent(1002, source.getTileEntity(), 0);
   }

   protected abstract IProjectile createEntity(World world, NoiseSource3 position, ItemStack stack);

   /**
    * Base values that subclasses scale; both subclasses shown turn them into 3.0 and 1.375.
    */
   protected float getRange() {
      return 6.0F;
   }

   protected float getSpeed() {
      return 1.1F;
   }
}

/*
 * Fires a BoltCasterEntity built from a copy of the stack given at construction, not the dispensed
 * one, with range halved from 6.0 to 3.0 and speed scaled 1.25 times from 1.1 to 1.375.
 */
package unnamed;

class ChargedProjectileSkill extends ProjectileSkill {
   final ItemStack stack;
   final DelegatingInterceptor parent;

   ChargedProjectileSkill(DelegatingInterceptor parent, ItemStack stack) {
      super();
      this.parent = parent;
      this.stack = stack;
   }

   @Override
   protected IProjectile createEntity(World world, NoiseSource3 position, ItemStack stack) {
      return new BoltCasterEntity(world, position.getX(), position.getY(), position.getZ(), this.stack.copy());
   }

   @Override
   protected float getRange() {
      return super.getRange() * 0.5F;
   }

   @Override
   protected float getSpeed() {
      return super.getSpeed() * 1.25F;
   }
}

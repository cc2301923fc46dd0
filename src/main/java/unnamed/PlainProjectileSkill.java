/*
 * Dispenses an ExperienceMob projectile at half the base range and 1.25 times the base speed, that
 * is 3.0 and 1.375 with the defaults.
 */
package unnamed;

final class PlainProjectileSkill extends ProjectileSkill {
   @Override
   protected IProjectile createEntity(World world, NoiseSource3 position, ItemStack stack) {
      return new ExperienceMob(world, position.getX(), position.getY(), position.getZ());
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

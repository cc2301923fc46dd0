/*
 * Provides a projectile skill whose spawned entity is a Pig placed at the given position.
 */
package unnamed;

final class CreatePathAction extends ProjectileSkill {
   @Override
   protected IProjectile createEntity(World world, NoiseSource3 position, ItemStack stack) {
      return new Pig(world, position.getX(), position.getY(), position.getZ());
   }
}

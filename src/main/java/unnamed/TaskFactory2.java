/*
 * Builds a ParticleEmitter at the context's position, applies the stack's potion effect, and
 * allows it to be picked up.
 */
package unnamed;

final class TaskFactory2 extends ProjectileSkill {
   @Override
   protected IProjectile createEntity(World world, NoiseSource3 context, ItemStack stack) {
      ParticleEmitter emitter;
      (emitter = new ParticleEmitter(world, context.getX(), context.getY(), context.getZ())).setPotionEffect(stack);
      emitter.pickupStatus = PickupStatus.ALLOWED;
      return emitter;
   }
}

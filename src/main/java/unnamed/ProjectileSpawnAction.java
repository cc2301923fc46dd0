/*
 * Creates the projectile as a ParticleEmitter at the given position and marks it as allowed to be
 * picked up.
 */
package unnamed;

final class ProjectileSpawnAction extends ProjectileSkill {
    @Override
    protected IProjectile createEntity(World world, NoiseSource3 position, ItemStack stack) {
        ParticleEmitter spark = new ParticleEmitter(world, position.getX(), position.getY(), position.getZ());
        spark.pickupStatus = PickupStatus.ALLOWED;
        return spark;
    }
}

package unnamed;

/**
 * Makes the water drip ({@link DroppedItemEntity} with the water material): the drop that a rained-on block lets
 * fall from its underside (CommonProperties spawns it as {@link ParticleType#DRIP_WATER}); the drop keeps no speed.
 */
public class DripParticleFactory implements EntityFactory10 {
    @Override
    public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
        // The speeds and parameters are ignored, so the drop starts still at x, y, z.
        return new DroppedItemEntity(world, x, y, z, BlockBehavior.WATER);
    }
}

package unnamed;

/**
 * Ignores the particle id and the extra args and always builds a large smoke puff.
 */
public class EntityFactory4 implements ShapeFactoryBase {
    @Override // unnamed.ShapeFactoryBase
    public Particle create(int particleId, World world, double x, double y, double z, double xVel, double yVel, double zVel, int[] args) {
        return new SmokeParticle(world, x, y, z, xVel, yVel, zVel);
    }
}

package unnamed;

/**
 * Ignores the particle id and the extra args and always builds a LargePuffParticle.
 */
public class EntityFactory4 implements ShapeFactoryBase {
    @Override // unnamed.ShapeFactoryBase
    public Particle create(int particleId, World world, double x, double y, double z, double xVel, double yVel, double zVel, int[] args) {
        return new LargePuffParticle(world, x, y, z, xVel, yVel, zVel);
    }
}

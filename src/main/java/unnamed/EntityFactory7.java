/*
 * Builds a SmokeParticle3 at the given position and motion, sets its ticks to 144, and ignores
 * particleId and parameters.
 */
package unnamed;

public class EntityFactory7 implements ShapeFactoryBase {

    @Override
    public Particle create(int particleId, World world2, double x, double y, double z, double motionX, double motionY, double motionZ, int[] parameters) {
        Particle entityfx = new SmokeParticle3(world2, x, y, z, motionX, motionY, motionZ);

        ((SmokeParticle3) entityfx).setTicks(144);

        return entityfx;
    }
}

/*
 * Creates a SegmentParticle at the given position and speed; the particle id and extra int
 * arguments are not used.
 */
package unnamed;

public class SegmentFactory implements EntityFactory10 {
    @Override
    public Particle create(final int particleId, final World world, final double x, final double y, final double z, final double xSpeed, final double ySpeed, final double zSpeed, final int[] args) {
        return new SegmentParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}

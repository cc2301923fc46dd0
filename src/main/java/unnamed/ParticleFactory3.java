/*
 * Builds a FlameParticle at the given point with 1.0 added to its vertical speed, then sets
 * maximum age 20 and texture index 67. particleId and args are not used.
 */
package unnamed;

public class ParticleFactory3 implements EntityFactory10 {
	@Override
	public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed,
			int[] args) {
		Particle particle = new FlameParticle(world, x, y, z, xSpeed, ySpeed + 1.0D, zSpeed, 1.0F);
		particle.setMaxAge(20);
		particle.setTextureIndex(67);
		return particle;
	}
}

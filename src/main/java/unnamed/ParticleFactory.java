/*
 * Creates a FlameParticle for any particle id, scales its red to 30% and green to 80% while
 * keeping blue, then moves its sprite on one frame.
 */
package unnamed;

public class ParticleFactory implements EntityFactory10 {

	@Override
	public Particle create(int particleID, World worldIn, double posXIn,
			double posYIn, double posZIn, double xSpeedIn, double ySpeedIn,
			double zSpeedIn, int[] parameters) {
		Particle particle = new FlameParticle(worldIn, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);
		particle.setColor(
				particle.getRed() * 0.3F,
				particle.getGreen() * 0.8F,
				particle.getBlue());
		particle.advanceTextureFrame();
		return particle;
	}

}

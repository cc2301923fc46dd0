/*
 * Defines a particle with gravity 0.5 that gets an extra downward pull on each update.
 */
package unnamed;

public class Particle3 extends Particle {

	protected Particle3(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(world, x, y, z, xSpeed, ySpeed, zSpeed);
		this.gravity = 0.5F;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		// Applied after the parent update. With gravity 0.5, motionY drops by 0.004 + 0.02 = 0.024
		// on each tick.
		this.motionY -= 0.004 + 0.04 * this.gravity;
	}
}

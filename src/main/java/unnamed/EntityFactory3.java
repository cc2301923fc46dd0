/*
 * Builds a Particle3 at the given position and speed; particleId and parameters are ignored.
 */
package unnamed;

public class EntityFactory3 implements EntityFactory10 {
	public EntityFactory3() {
	}

	@Override
	public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
		return new Particle3(world, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}

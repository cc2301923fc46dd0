/*
 * Builds a FlameParticle2 at the given position and velocity, ignoring the type and subtypes.
 */
package unnamed;

public class ObjectFactory implements ShapeFactoryBase
{
	@Override
	public Particle create(int type, World world, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ, int[] subtypes)
	{
		return new FlameParticle2(world, posX, posY, posZ, velocityX, velocityY, velocityZ);
	}
}

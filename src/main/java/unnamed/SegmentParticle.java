package unnamed;

/**
 * The particle SegmentFactory makes: a plain particle, set going from where it is made at the speed it is given.
 */
public class SegmentParticle extends Particle
{
	public SegmentParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		// The speeds go to Particle as given.
		super(world, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}

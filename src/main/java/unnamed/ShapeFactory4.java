/*
 * Particle factory that returns a new SparkBurstParticle at the given position and speed, ignoring
 * type and the extra int array.
 */
package unnamed;

public class ShapeFactory4 implements ShapeFactoryBase
{

    @Override
    public Particle create( final int type, final World world, final double x, final double y, final double z, final double xSpeed,
            final double ySpeed, final double zSpeed, final int[] array )
    {
        return new SparkBurstParticle( world, x, y, z, xSpeed, ySpeed, zSpeed );
    }

}

/*
 * Builds a particle from a procedural shape whose block state comes from the state id in
 * params[0].
 */
package unnamed;

public class ShapeFactory7 implements ShapeFactoryBase
{
	@Override
	public Particle create(int id, World world, double x, double y, double z, double dx, double dy, double dz, int params[])
	{
		return (new ProceduralShape(world, x, y, z, dx, dy, dz, Block.getStateById(params[0])).toParticle());
	}
}

/*
 * Factory that ignores the particle ID and extra args and builds a box shape from the two
 * coordinate triples.
 */
package unnamed;

public class BoxFactory
  implements EntityFactory10
{
  public BoxFactory() {}
  
  @Override
  public Particle create(int particleID, World world, double x1, double y1, double z1, double x2, double y2, double z2, int[] args)
  {
    return new BoxShape(world, x1, y1, z1, x2, y2, z2);
  }
}

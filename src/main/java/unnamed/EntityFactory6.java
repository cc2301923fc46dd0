/*
 * Ignores the particle id and the parameter array, and builds a ParticleBubble from the position
 * and speed.
 */
package unnamed;

public class EntityFactory6 implements EntityFactory10
{
    @Override
    public Particle create(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int[] parameters)
    {
        return new ParticleBubble(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
    }
}

/*
 * Creates a SmokeParticle3 at the given position and speed, with a life of 144 ticks and a random
 * magenta shade.
 */
package unnamed;

public class EntityFactory5 implements EntityFactory10
{
    @Override
    public Particle create(int counter, World worldIn, double x, double y, double z, double xSpeedIn, double ySpeedIn, double zSpeedIn, int[] array)
    {
        SmokeParticle3 particle = new SmokeParticle3(worldIn, x, y, z, xSpeedIn, ySpeedIn, zSpeedIn);
        particle.setTicks(12 * 12);
        // f lies in [0.35, 0.85), and red and blue both get f while green gets zero; for example,
        // f = 0.5 gives (0.5, 0, 0.5).
        float f = worldIn.random.nextFloat() * 0.5F + 0.35F;
        particle.setColor(1.0F * f, 0.0F * f, 1.0F * f);
        return particle;
    }
}

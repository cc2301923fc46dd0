/*
 * Creates a SmokeParticle half a block above the requested position, ignoring the type and extra
 * arguments, with a fixed texture index and white colour.
 */
package unnamed;

public class ParticleFactory2 implements EntityFactory10 {

    public ParticleFactory2() {}

    @Override
    public Particle create(int type, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] extra) {
        Particle particlefortune = new SmokeParticle(world, x, y + 0.5D, z, motionX, motionY, motionZ);

        particlefortune.setTextureIndex(81);
        particlefortune.setColor(1.0F, 1.0F, 1.0F);
        return particlefortune;
    }
}

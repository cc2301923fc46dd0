package unnamed;

/**
 * Creates a {@link GlowParticle} for any requested particle id.
 */
public class EntityFactory implements EntityFactory10 {

  @Override
  public Particle create(int particle, World world, double x, double y, double z,
                         double xVel, double yVel, double zVel, int[] items) {
    return new GlowParticle(GameClient.getInstance().getTextureManager(), world, x, y, z, xVel, yVel, zVel);
  }
}

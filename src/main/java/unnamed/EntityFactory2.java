/*
 * Creates a textured snow-drop particle at the given position, ignoring the particle id, speeds
 * and extra arguments.
 */
package unnamed;

public class EntityFactory2 implements ShapeFactoryBase {
   @Override
   public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] args) {
      return new TexturedParticle(world, x, y, z, Items.SNOW_DROP);
   }
}

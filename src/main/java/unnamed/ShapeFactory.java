/*
 * Particle factory that builds a ShapeParticle from the position and speed; the particle id and
 * the extra args are ignored.
 */
package unnamed;

public class ShapeFactory implements EntityFactory10 {
   @Override
   public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] args) {
      return new ShapeParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}

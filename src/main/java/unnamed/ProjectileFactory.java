/*
 * Creates a ParticleSpark at the given position and velocity, ignoring id and parameters.
 */
package unnamed;

public class ProjectileFactory implements EntityFactory10 {
   @Override
   public Particle create(int id, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
      return new ParticleSpark(world, x, y, z, xSpeed, ySpeed, zSpeed);
   }
}

package unnamed;

/**
 * Makes the particle of one particle id at a position with a speed; the extra int parameters
 * carry what some particles need (e.g. a block or item id).
 */
public interface EntityFactory10 {
   /**
    * The meaning of each value in parameters depends on the particle id.
    */
   Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters);
}

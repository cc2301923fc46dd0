package unnamed;

/**
* Factory that creates a ParticleDrip (the falling droplet) at the given position
*/
public class SpawnFactory implements EntityFactory10 {
   @Override
   public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters) {
      // particleId, speeds and parameters are ignored; only the world and the position are used.
      return new ParticleDrip(world, x, y, z);
   }
}

/*
 * Builds a textured particle for the item whose id is parameters[0], passing parameters[1] when
 * present and 0 otherwise.
 */
package unnamed;

public class ShapeFactory8 implements EntityFactory10
   {
      @Override
      public Particle create(int particleId, World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int[] parameters)
      {
          return new TexturedParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, Item.getItemById(parameters[0]), parameters.length > 1 ? parameters[1] : 0);
      }
   }

/*
 * Builds a BoundingBoxEntity from the world, position and motion, ignoring the type code and extra
 * parameters.
 */
package unnamed;

public class AlternateShapeFactory implements EntityFactory10 {
    @Override
    public Particle create(int typeCode, World world, double x, double y, double z, double motionX, double motionY, double motionZ, int[] extraParams) {
        return new BoundingBoxEntity(world, x, y, z, motionX, motionY, motionZ);
    }
}

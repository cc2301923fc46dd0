/*
 * Makes a particle from a block state, or returns null when that state's render type is INVISIBLE.
 */
package unnamed;

import javax.annotation.Nullable;

public class ShapeGenerator implements EntityFactory10
{
    @Override
    @Nullable
    public Particle create(int particleTypeIn, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        // The block state id comes from parameters[0], so calling with no extra parameters throws
        // ArrayIndexOutOfBoundsException.
        BlockState iblockstate = Block.blockStateById(parameters[0]);
        return iblockstate.getRenderType() == AsyncResult.INVISIBLE ? null : (new ProceduralShape(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, iblockstate)).toParticle();
    }
}

package unnamed;

import javax.annotation.Nullable;

public class ShapeGenerator implements EntityFactory10
{
    @Override
    @Nullable
    public Particle createShape(int particleTypeIn, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... parameters)
    {
        BlockState iblockstate = Block.blockStateById(parameters[0]);
        return iblockstate.getResult() == AsyncResult.EMPTY ? null : (new StateParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, iblockstate)).configure();
    }
}

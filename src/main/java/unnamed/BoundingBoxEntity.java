package unnamed;

public class BoundingBoxEntity extends ParticleDrip
{
    protected BoundingBoxEntity(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn);
        boolean ready = Flags.isReady();
        this.gravity = 4.0E-2F;
        this.advanceTextureFrame();

        // Without the ready flag, zero vertical speed keeps the motion set by the drip particle; any other
        // speed is copied with 0.1 added upward.
        if (ready ? ySpeedIn != 0.0D || xSpeedIn == 0.0D && zSpeedIn == 0.0D : ySpeedIn == 0.0D)
        {
            return;
        }

        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn + 0.1D;
        this.motionZ = zSpeedIn;
    }
}

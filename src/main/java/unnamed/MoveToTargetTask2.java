/*
 * Wraps Camera movement for a HeightMapSpec. Its move speed is set to zero while it is on the
 * ground and not jumping, and otherwise the stored speed is restored before the base tick.
 */
package unnamed;

class MoveToTargetTask2 extends Camera
{
    private final HeightMapSpec target;
    private double lastSpeed;

    public MoveToTargetTask2(HeightMapSpec entity)
    {
        super(entity);
        target = entity;
    }

    @Override
    public void tick()
    {
    	int toggled = Flags.secondary() ? 1 : 0;
        boolean flag = target.onGround && !target.isJumping && !target.jumpControl.isActive();

        if (flag)
        {
            target.setMoveSpeed(0.0D);
        }
        else if (isMoving())
        {
            target.setMoveSpeed(lastSpeed);
        }

        super.tick();
    }

    @Override
    public void setWantedPosition(double xIn, double yIn, double zIn, double speedIn)
    {
    	int toggled = Flags.primary() ? 1 : 0;
        boolean inWater = target.isInWater();

        // With the primary flag off, the speed is only recorded, and only in water, and no wanted
        // position is set; with the flag on, water forces a speed of 1.5.
        if (toggled == 0)
        {
            if (inWater)
            {
                lastSpeed = speedIn;
            }
            return;
        }

        if (inWater)
        {
            speedIn = 1.5D;
        }

        super.setWantedPosition(xIn, yIn, zIn, speedIn);

        // A speed of zero or less leaves lastSpeed unchanged, so tick keeps restoring the earlier
        // speed.
        if (speedIn > 0.0D)
        {
            lastSpeed = speedIn;
        }
    }
}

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
    public void update()
    {
    	int toggled = Flags.secondary() ? 1 : 0;
        boolean flag = target.onGround && !target.jumping && !((JumpControl) target.jumpHelper).isActive();

        if (flag)
        {
            target.setMoveSpeed(0.0D);
        }
        else if (isUpdating())
        {
            target.setMoveSpeed(lastSpeed);
        }

        super.update();
    }

    @Override
    public void move(double xIn, double yIn, double zIn, double speedIn)
    {
    	int toggled = Flags.primary() ? 1 : 0;
        boolean inWater = target.isInWater();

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

        super.move(xIn, yIn, zIn, speedIn);

        if (speedIn > 0.0D)
        {
            lastSpeed = speedIn;
        }
    }
}

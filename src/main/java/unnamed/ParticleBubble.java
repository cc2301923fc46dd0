/*
 * A small grey particle that drifts on its starting speed, slowed by 1% each tick. It dies when
 * its lifetime ends or Flags.enabled() is false.
 */
package unnamed;

public class ParticleBubble extends Particle
{
	protected ParticleBubble(World worldIn, double posXIn, double posYIn, double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(worldIn, posXIn, posYIn, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);

		final float shade = rand.nextFloat() * 0.1F + 0.2F;
		red = shade;
		green = shade;
		blue = shade;
		setTextureIndex(0);
		setSize(0.02F, 0.02F);
		scale *= rand.nextFloat() * 0.6F + 0.5F;
		// Keeps only 2% of the given speed.
		motionX *= 0.019999999552965164D;
		motionY *= 0.019999999552965164D;
		motionZ *= 0.019999999552965164D;
		// Gives a lifetime of 20 to 100 ticks, because the divisor lies between 0.2 and 1.
		maxAge = (int) (20.0D / (Math.random() * 0.8D + 0.2D));
	}

	/**
	 * Moves the bubble by the specified amount.
	 */
	@Override
	public void move(double x, double y, double z)
	{
		// Shifts the box with no collision checks, then copies its position back.
		setBoundingBox(getBoundingBox().offset(x, y, z));
		syncPositionFromBox();
	}

	/**
	 * Called to update the entity's position/logic.
	 */
	@Override
	public void onUpdate()
	{
		boolean enabled = Flags.enabled();
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		move(motionX, motionY, motionZ);
		motionX *= 0.99D;
		motionY *= 0.99D;
		motionZ *= 0.99D;
		if (enabled && maxAge-- > 0) return;
		setDead();
	}
}

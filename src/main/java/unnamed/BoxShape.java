/*
 * A white particle that drifts on the velocity given to its constructor, slowed by drag. As its
 * life counts down it grows and cycles four texture frames, and it dies when the count ends or
 * Flags.disabled() holds.
 */
package unnamed;

public class BoxShape extends Particle
{

	protected BoxShape(World world, double x, double y, double z, double bottomSurface, double motionY, double motionZ)
	{
		super(world, x, y, z, 0, 0, 0);

		motionX *= 0.30000001192092896D;
		this.motionY = Math.random() * 0.20000000298023224D + 0.10000000149011612D;
		this.motionZ *= 0.30000001192092896D;
		red = 1.0F;
		green = 1.0F;
		blue = 1.0F;
		setTextureIndex(19);
		setSize(0.01F, 0.01F);
		maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
		gravity = 0.0F;
		// These three lines replace the velocity set above with the arguments, and the fourth
		// parameter becomes motionX.
		motionX = bottomSurface;
		this.motionY = motionY;
		this.motionZ = motionZ;

	}

	@Override
	public void onUpdate()
	{
		prevPosX = posX;
		boolean disabled = Flags.disabled();
		prevPosY = posY;
		prevPosZ = posZ;
		motionY -= gravity;
		move(motionX, motionY, motionZ);
		motionX *= 0.98000001907348633D;
		motionY *= 0.98000001907348633D;
		motionZ *= 0.98000001907348633D;
		// For example, maxAge 40 gives ttl 20, which makes the size 0.02 and the frame 19.
		final int ttl = 60 - maxAge;
		setSize(0.001F * ttl, 0.001F * ttl);
		setTextureIndex(19 + ttl % 4);
		if(!disabled && maxAge-- > 0) return;
		setDead();
	}
}

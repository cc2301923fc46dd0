/*
 * A small bluish flame spawned an eighth of a block below the given point that never moves and
 * lives only while inside water, for at most a random tick count.
 */
package unnamed;

public class FlameParticle2 extends Particle {

	protected FlameParticle2(World worldIn, double posXIn, double posYIn, double posZIn,
			double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		super(worldIn, posXIn, posYIn - 0.125, posZIn, xSpeedIn, ySpeedIn, zSpeedIn);
		
		red = 0.4F;
		green = 0.4F;
		blue = 0.7F;
		setTextureIndex(0);
		setSize(0.01F, 0.01F);
		scale *= rand.nextFloat() * 0.6F + 0.2F;
		// Multiplying by zero discards the given speeds, so the flame stays put.
		this.motionX = xSpeedIn * 0.0D;
		this.motionY = ySpeedIn * 0.0D;
		this.motionZ = zSpeedIn * 0.0D;
		// The divisor lies in [0.2, 1.0), giving about 16 to 80 ticks; for example 0.5 gives 32.
		maxAge = (int) (16.0D / (Math.random() * 0.8D + 0.2D));
	}

	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		
		move(motionX, motionY, motionZ);
		
		// Any block material other than water at the current position kills the particle on that
		// tick.
		if (world.getBlockState(new BlockPos2(posX, posY, posZ)).getMaterial() != BlockBehavior.WATER) {
			setDead();
		}
		if (maxAge-- <= 0) {
			setDead();
		}
	}

	
}

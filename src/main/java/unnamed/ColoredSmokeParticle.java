/*
 * Drifts a smoke particle from caller-given velocity at three-quarter scale, sprites starting at
 * frame 176, a slight downward pull, a 60 to 71 tick life and a fade toward a fixed target color.
 */
package unnamed;

public class ColoredSmokeParticle extends SmokeParticle2 {

	public ColoredSmokeParticle(World worldIn, double posXIn,
			double posYIn, double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		super(worldIn, posXIn, posYIn, posZIn, 22 * 8, 8, -0.0005F);
		this.motionX = xSpeedIn;
		this.motionY = ySpeedIn;
		this.motionZ = zSpeedIn;
		this.scale *= 0.75F;
		this.maxAge = 60 + this.rand.nextInt(12);
		this.setTargetColor(0xF2DEC9);
	}

	@Override
    public void move(double x, double y, double z)
    {
        // Shifts the bounding box by the full step with no collision test, then copies the box's
        // position back into the particle.
        setBoundingBox(getBoundingBox().offset(x, y, z));
        syncPositionFromBox();
    }
	
}

/*
 * Animates a sprite smoke particle whose frames step from the last toward the first over its life
 * while a per-tick gravity and drag act on its motion. In the second half of its life it fades
 * and, if a target color was set, moves its color a fifth of the way toward that target each tick.
 */
package unnamed;

public class SmokeParticle2 extends Particle {

	private final int startFrame;
	private final int frameCount;
	private final float gravity2;

	private float drag = 0.91F;
	
	private float targetRed;
	private float targetGreen;
	private float targetBlue;
	private boolean hasTargetColor;
	
	/**
	 * @param startFrame The sprite index for frame 0
	 * @param frameCount The number of frames
	 * @param gravity The vertical force of gravity
	 */
	public SmokeParticle2(World world, double x, double y, double z,
			int startFrame, int frameCount, float gravity) {
		super(world, x, y, z);
		this.startFrame = startFrame;
		this.frameCount = frameCount;
		this.gravity2 = gravity;
	}
	
	public void setColor(int color) {
		// Unpacks 0xRRGGBB into 0 to 1 channels; 0x336699 gives 0.2, 0.4 and 0.6.
		float red = ((color & 0xFF0000) >> 16) / 255F;
		float green = ((color & 0X00FF00) >> 8) / 255F;
		float blue = ((color & 0x0000FF) >> 0) / 255F;
		float opacity = 1F;
        setColor(red*opacity, green*opacity, blue*opacity);
	} 
	
	public void setTargetColor(int color) {
		targetRed = ((color & 0xFF0000) >> 16) / 255F;
		targetGreen = ((color & 0X00FF00) >> 8) / 255F;
		targetBlue = ((color & 0x0000FF) >> 0) / 255F;
		// Without this flag the fading half leaves the color unchanged.
		hasTargetColor = true;
	}
	
	@Override
	public boolean isRemoved() {
		return true;
	}

	
	@Override
	public void onUpdate() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;

		// The post-increment kills the particle on the update where age reaches maxAge, yet the
		// rest of this update still runs.
		if (age++ >= maxAge) {
			setDead();
		}
		
		if (age > maxAge / 2) {
			// With maxAge 60, age 45 gives alpha 1 - 15 / 60 = 0.75, and age 60 gives 0.5.
			setAlpha(1.0F - ((float) age - maxAge / 2) / maxAge);
			if (hasTargetColor) {
				// Each tick closes 20% of the remaining gap, so the color approaches the target
				// without overshooting.
				red += ((targetRed - red) * 0.2F);
				green += ((targetGreen - green) * 0.2F);
				blue += ((targetBlue - blue) * 0.2F);
			}
		}
		
		// Frames count down: with 8 frames and maxAge 60, age 0 shows startFrame + 7 and age 30
		// shows startFrame + 3.
		setTextureIndex(startFrame + (frameCount - 1 - age * frameCount / maxAge));
		
		// Gravity is added before the move, so it takes effect on this tick's step.
		motionY += gravity2;
		
		move(motionX, motionY, motionZ);
		// Drag scales all three axes after the move, so it slows the next step, not this one.
		motionX *= drag;
		motionY *= drag;
		motionZ *= drag;
		
		// Slow down horizontally after a collision
		if (collided) {
			this.motionX *= 0.7;
			this.motionZ *= 0.7;
		}
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		// Returns one constant brightness, whatever the partial tick or the surroundings.
		return 0xF000F0;
	}
	
	/**
	 * Sets the per-tick factor applied to all motion axes after each move.
	 */
	protected void setDrag(float drag) {
		this.drag = drag;
	}
	
}

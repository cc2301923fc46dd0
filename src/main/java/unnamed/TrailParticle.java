/*
 * A smoke particle that, when spawning is enabled, leaves stationary copies of itself at its
 * position on every other tick through the first half of its life. Each copy takes its color,
 * fading flag and any stored child motion, starts half-aged so it begins fading at once, and is
 * handed to the particle manager. While fading out, the particle blinks after its first third.
 */
package unnamed;

public class TrailParticle extends SmokeParticle2 {
	
	private boolean spawnEnabled;
	private boolean fadingOut;
	private final ParticleManager particleManager;
	private float childMotionX;
	private float childMotionZ;
	private float childVelocityY;
	private boolean childInitialized;

	public TrailParticle(World world, double x, double y, double z,
			double motionX, double motionY, double motionZ, ParticleManager manager) {
		// Sprites start at frame 160, use 8 frames and get a downward pull of 0.004 per tick.
		super(world, x, y, z, 20 * 8, 8, -0.004F);
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		this.particleManager = manager;
		scale *= 0.75F;
		maxAge = 48 + rand.nextInt(12);
	}
	
	public void setSpawnEnabled(boolean spawnEnabled) {
		this.spawnEnabled = spawnEnabled;
	}
	
	public void setFadingOut(boolean fadingOut) {
		this.fadingOut = fadingOut;
	}

	@Override
	public boolean isRemoved() {
		return true;
	}
	
	@Override
	public void renderParticle(BufferBuilder buffer, Entity2 entityIn,
			float partialTicks, float rotX, float rotZ, float rotYZ,
			float rotXY, float rotXZ) {
		
		// Division runs before modulo: with maxAge 48, age 20 gives 68 / 3 = 22, even, so it
		// draws; age 23 gives 23, odd, so it hides.
		if (!fadingOut || age < maxAge / 3 || (age + maxAge) / 3 % 2 == 0) {
			super.renderParticle(buffer, entityIn, partialTicks, rotX, rotZ,
					rotYZ, rotXY, rotXZ);
		}
	}
	
	@Override
	public void onUpdate() {
		super.onUpdate();
		
		if (spawnEnabled) {
			int maxAgeClone = maxAge / 2;
			// Alternating on the parity of age + maxAge spawns a copy on every second tick.
			if (age < maxAgeClone && (age + maxAge) % 2 == 0) {
				// Zero motion keeps each copy where the parent was.
				TrailParticle clone = new TrailParticle(world, posX, posY, posZ,
						0, 0, 0, particleManager);
				clone.setAlpha(0.99F);
				clone.setColor(red, green, blue);
				// A copy begins at half its own life, so it fades and recolors from its first
				// update; spawnEnabled is not copied, so copies make no copies of their own.
				clone.age = clone.maxAge / 2;
				
				if (childInitialized) {
					clone.childInitialized = true;
					clone.childMotionX = childMotionX;
					clone.childMotionZ = childMotionZ;
					clone.childVelocityY = childVelocityY;
				}
				clone.fadingOut = fadingOut;
				
				particleManager.addEffect(clone);
			}
		}
	}
	
}

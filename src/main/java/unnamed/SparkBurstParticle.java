/*
 * An invisible emitter that for eight ticks spawns six BURST particles per tick at random points
 * around itself, passing its age fraction as the first speed argument.
 */
package unnamed;

public class SparkBurstParticle extends Particle {

	private int age6;
	private final int maxAge3;

	protected SparkBurstParticle(World worldIn, double posXIn, double posYIn,
			double posZIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		// The given speeds are ignored, so the emitter starts at rest.
		super(worldIn, posXIn, posYIn, posZIn, 0D, 0D, 0D);
		this.maxAge3 = 4 * 2;
	}

	@Override
	public void renderParticle(BufferBuilder buffer, Entity2 entityIn,
			float partialTicks, float rotX, float rotZ, float rotYZ,
			float rotXY, float rotXZ) {
		// Render nothing
	}

	@Override
	public void onUpdate() {
		 for (int i = 0; i < 6; i++) {
			 // The difference of two uniform values spreads points within 4 blocks of the centre
			 // on each axis, clustered nearer the middle.
			 double x = posX + (rand.nextDouble() - rand.nextDouble()) * 4D;
			 double y = posY + (rand.nextDouble() - rand.nextDouble()) * 4D;
			 double z = posZ + (rand.nextDouble() - rand.nextDouble()) * 4D;
			 // The fraction runs 0, 0.125, up to 0.875 over the eight ticks.
			 world.spawnParticle(ParticleType.BURST, x, y, z, (float) age6 / maxAge3, 0.0D,
		            0.0D, new int[0]);
		 }
	        
	     age6++;
	        
	     // The age rises by one per update from 0, so the eighth update reaches maxAge3.
	     if (age6 == maxAge3) {
	    	 setDead();
	     }
	}

	@Override
	public int getFXLayer() {
		return 1;
	}
	
}

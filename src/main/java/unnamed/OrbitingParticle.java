/*
 * Draws the start entity itself as a particle, moving it from the start entity's position toward
 * the end entity's interpolated position plus a vertical offset over three ticks with quadratic
 * easing. Each frame places a copy of the start entity there, relative to the camera, and renders
 * it through the shared render manager with lighting on. When logging is enabled, the render
 * hooks' current entity id is saved, pointed at the start entity for the draw, then restored. The
 * particle dies after three ticks, or at once when Flags reports inactive.
 */
package unnamed;

public class OrbitingParticle extends Particle {

	private final Entity2 startEntity;
	private final Entity2 endEntity;
	private int ticks;
	private final int frameCount;
	private final float offsetY;
	private final RenderContext renderer =
		GameClient.getInstance().getRenderManager();
	
	public OrbitingParticle(World world, Entity2 startEntity, 
			Entity2 endEntity, float offsetY) {
		super(world, startEntity.posX, startEntity.posY, startEntity.posZ,
				startEntity.motionX, startEntity.motionY, startEntity.motionZ);
		this.startEntity = startEntity;
		this.endEntity = endEntity;
		// Three ticks is both the whole lifetime and the span of the travel.
		frameCount = 3;
		this.offsetY = offsetY;
	}

	@Override
	public void renderParticle(BufferBuilder buffer, Entity2 entityIn,
			float partialTicks, float rotX, float rotZ, float rotYZ,
			float rotXY, float rotXZ) {
		int savedEntityId = 0;
		// Remember the current entity id and point the hooks at the rendered entity
		if (Log.isEnabled()) {
			savedEntityId = RenderHooks.instance.entityState.entityId;
			RenderHooks.instance.entityState.setEntity(startEntity);
		}
		
		// Squaring eases in: at tick 1 with partialTicks 0.5, progress is 1.5 / 3 = 0.5, then
		// 0.25.
		float progress = (ticks + partialTicks) / frameCount;
		progress *= progress;
				
		// The start uses the entity's current position without partial-tick smoothing, while the
		// end is interpolated between the end entity's previous and current positions.
		double startX = startEntity.posX;
		double startY = startEntity.posY;
		double startZ = startEntity.posZ;
		double endX = endEntity.prevPosX + (endEntity.posX - endEntity.prevPosX) * partialTicks;
		double endY = endEntity.prevPosY + (endEntity.posY - endEntity.prevPosY) * partialTicks +
				offsetY;
		double endZ = endEntity.prevPosZ + (endEntity.posZ - endEntity.prevPosZ) * partialTicks;
		double ix = startX + (endX - startX) * progress;
		double iy = startY + (endY - startY) * progress;
		double iz = startZ + (endZ - startZ) * progress;
		
		int i =  getBrightnessForRender(partialTicks);
        // The packed brightness splits into its low and high 16-bit halves; 0xF000F0 gives 240 and
        // 240.
        int j = i % 65536;
        int k = i / 65536;
        
        GL.setLightmapCoords(GL.lightmapUnit, j, k);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);

        // The render manager expects camera-relative coordinates, so the interpolated camera
        // position is subtracted.
        ix -= interpPosX;
        iy -= interpPosY;
        iz -= interpPosZ;
        
        GlStateManager.enableLighting();
		
        renderer.doRenderEntity(startEntity, ix, iy, iz, startEntity.rotationYaw, partialTicks, false);
        
        // Restores the id saved earlier, so later renders see the entity state as it was.
        if (Log.isEnabled()) {
        	RenderHooks.instance.entityState.setEntityId(savedEntityId);
        }
	}

	@Override
	public void onUpdate() {
		ticks++;
		
		// Since ticks starts at 0, the equality is reached on the third update.
		if (!Flags.isActive() || ticks == frameCount) {
			setDead();
		}
	}

	@Override
	public int getFXLayer() {
		return 3;
	}
	
}

/*
 * Draws a PhysicsEntity as one textured quad that turns to face the viewer, using the particle
 * sprite of Items.FIRE_CHARGE bound through the constant texture that getTexture returns. All
 * transforms sit between a matrix push and pop, so none of them leak. The parent render runs only
 * after the pop, in the caller's original matrix state.
 */
package unnamed;

/**
 * A renderer that draws an entity as a camera-facing item sprite, scaled by a fixed factor.
 */
public class ScaledEntityRenderer extends ModelRenderBase<PhysicsEntity> {
    private final float scale;

    public ScaledEntityRenderer(RenderContext parentContext, float scale) {
        super(parentContext);
        this.scale = scale;
    }

    @Override
    public void render(PhysicsEntity entity, double x, double y, double z, float yaw, float delta) {
        GlStateManager.pushMatrix();

        bindEntityTexture(entity);
        GlStateManager.translate((float) x, (float) y, (float) z);
        GlStateManager.enableRescaleNormal();
        GlStateManager.scale(this.scale, this.scale, this.scale);

        // A sign multiplier for the pitch rotation: 1 normally, -1 in view mode 2.
        int i = 1;
        Sprite sprite = GameClient.getInstance().getItemRenderer().getModelMesher().getParticleSprite(Items.FIRE_CHARGE);

        BufferHolder bufferHolder = BufferHolder.getShared();
        BufferBuilder buffer = bufferHolder.getBuffer();
        float left = sprite.getLeft();
        float top = sprite.getTop();
        float right = sprite.getRight();
        float bottom = sprite.getBottom();
        float shrink = .5f;
        float height = 1f;
        float yOffset = .25f;
        // The yaw rotation about Y turns the quad's face toward the player's view direction.
        GlStateManager.rotate(180.0F - this.context.playerYaw, 0.0F, 1.0F, 0.0F);

        // view mode 2 mirrors the pitch rotation
        if (this.context.settings.thirdPersonView == 2) {
            i = -1;
        }

        GlStateManager.rotate(i * -this.context.playerPitch, 1.0F, 0.0F, 0.0F);

        // Outline mode tints the quad with the entity's outline colour; the matching reset after
        // drawing restores the texture environment for later draws.
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(getOutlineColor(entity));
        }

        // Mode 7 is the OpenGL quads primitive, so the four vertices form one quad. It spans x
        // from -0.5 to 0.5 and y from -0.25 to 0.75, so its centre sits 0.25 above the entity
        // position. Each corner takes the matching sprite UV corner.
        buffer.begin(7, DrawMode.POSITION_TEX_NORMAL);
        buffer.pos(-shrink, -yOffset, 0.0D).tex(left, bottom).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos(shrink, -yOffset, 0.0D).tex(right, bottom).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos(shrink, height - yOffset, 0.0D).tex(right, top).normal(0.0F, 1.0F, 0.0F).endVertex();
        buffer.pos(-shrink, height - yOffset, 0.0D).tex(left, top).normal(0.0F, 1.0F, 0.0F).endVertex();
        bufferHolder.release();

        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        super.render(entity, x, y, z, yaw, delta);
    }

    @Override
    protected NamespacedId getTexture(PhysicsEntity entity) {
        return ConfigSource.BLOCKS_TEXTURE;
    }
}

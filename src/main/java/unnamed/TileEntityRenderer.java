package unnamed;

/**
 * Draws one kind of block entity at a position relative to the camera.
 */
public abstract class TileEntityRenderer<T extends TileEntity> {
    /** The ten cracking stages drawn over block data that is being broken. */
    protected static final NamespacedId[] destroyStageTextures = new NamespacedId[10];
    /** The dispatcher this renderer is registered with. */
    protected BlockRenderer rendererDispatcher;

    static {
        // Stages 0 to 9 give ".../0.png" through ".../9.png".
        for (int stage = 0; stage < destroyStageTextures.length; ++stage) {
            destroyStageTextures[stage] = new NamespacedId("textures/destroy_stage_textures/" + stage + ".png") /* our own path */;
        }
    }

    public void init(BlockRenderer dispatcher) {
        this.rendererDispatcher = dispatcher;
    }

    /**
     * Draws the block entity; destroyStage is the breaking progress (negative when it is not being
     * broken) and alpha its opacity.
     */
    public void render(T tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    /** Whether the block entity is drawn even out of view (what it draws reaches far past its block). */
    public boolean shouldRender(T tileEntity) {
        return false;
    }

    /** Switches the lightmap texture unit off (true) or back on (false), for drawing unlit lines. */
    protected void setLightmapDisabled(boolean disabled) {
        // Texture enabling is per unit, so the lightmap unit is selected first. The default unit
        // is selected again afterwards so that later texture calls act on it.
        GlStateManager.setActiveTexture(GL.lightmapTexUnit);
        if (disabled) {
            GlStateManager.disableTexture();
        } else {
            GlStateManager.enableTexture();
        }
        GlStateManager.setActiveTexture(GL.defaultTexUnit);
    }

    protected void bindTexture(NamespacedId texture) {
        // Goes through the shared texture manager, which uploads the image on first bind.
        GameClient.getInstance().getTextureManager().bindTexture(texture);
    }
}

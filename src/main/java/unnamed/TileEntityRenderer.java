package unnamed;

/**
 * Draws one kind of block entity at a position relative to the camera.
 */
public abstract class TileEntityRenderer<T extends TileEntity> {

    /**
     * Draws the block entity; destroyStage is the breaking progress (negative when it is not being
     * broken) and alpha its opacity.
     */
    public void render(T tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    protected void bindTexture(NamespacedId texture) {
        GameClient.getInstance().getTextureManager().bindTexture(texture);
    }
}

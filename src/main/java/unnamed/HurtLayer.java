package unnamed;

/**
 * The dragon's glowing eyes (a layer of Sparks, the dragon renderer): the dragon's model drawn again with the eyes
 * texture, added onto the body at full brightness, so the eyes shine in the dark.
 */
public class HurtLayer implements ModelHook<PhaseController> {
    private static final NamespacedId TEXTURE = new NamespacedId("textures/entity/dragon/eyes.png");
    private final Sparks renderer;

    public HurtLayer(Sparks renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void render(PhaseController entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        this.renderer.bindTexture(TEXTURE);
        GlStateManager.enableBlend();
        GlStateManager.disableAlphaTest();
        GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ONE);
        GlStateManager.disableLighting();
        GlStateManager.depthFunc(514);
        int light = 61680;
        GL.setLightmapCoords(GL.LIGHTMAP_UNIT, light % 65536, light / 65536);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GameClient.getInstance().gameRenderer.setupFogColor(true);
        this.renderer.getMainModel().render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        GameClient.getInstance().gameRenderer.setupFogColor(false);
        this.renderer.applyBrightness(entity);
        GlStateManager.disableBlend();
        GlStateManager.enableAlphaTest();
        GlStateManager.depthFunc(515);
        GlStateManager.enableLighting();
    }
}

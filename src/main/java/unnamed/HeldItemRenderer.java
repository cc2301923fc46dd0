/*
 * Draws the block state an entity carries, and returns at once when it carries none. It places the
 * block with a fixed translate, rotate and scale sequence, passes the entity's packed light to the
 * lightmap, binds the block texture and renders. It then pops the matrix so later drawing keeps
 * its transform.
 */
package unnamed;

/**
 * An implementation of {@link ModelHook} that renders the block state carried
 * by an entity.
 */
public class HeldItemRenderer implements ModelHook<TeleportingMob> {

  private final ThrownEntityRenderer model;

  public HeldItemRenderer(ThrownEntityRenderer model) {
    this.model = model;
  }

  @Override
  public void render(TeleportingMob entity, float f,
      float f1, float f2, float f3, float f4, float f5,
      float f6) {
    final BlockState itemstack;
    if ((itemstack = entity.getCarriedItem()) == null) {
      return;
    }
    final Renderer2 itemRenderer = GameClient.getInstance().getBlockRenderer();
    GlStateManager.enableRescaleNormal();
    GlStateManager.pushMatrix();
    GlStateManager.translate(0.0F, 0.6875F, -0.75F);
    GlStateManager.rotate(20.0F, 1.0F, 0.0F, 0.0F);
    GlStateManager.rotate(45.0F, 0.0F, 1.0F, 0.0F);
    GlStateManager.translate(0.25F, 0.1875F, 0.25F);
    final float size = 0.5F;
    GlStateManager.scale(-size, -size, size);
    final int light = entity.getBrightnessForRender();
    // The packed light splits into two 16-bit halves: 15728880 gives j = 240 and k = 240.
    final int j = light % 65536;
    final int k = light / 65536;
    GL.setLightmapCoords(GL.LIGHTMAP_UNIT, j, k);
    GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
    this.model.bindTexture(ConfigSource.BLOCKS_TEXTURE);
    itemRenderer.renderBlockBrightness(itemstack, 1.0F);
    GlStateManager.popMatrix();
    GlStateManager.disableRescaleNormal();
  }

  @Override
  public boolean isActive() {
    return false;
  }
}

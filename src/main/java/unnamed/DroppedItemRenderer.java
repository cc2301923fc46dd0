/*
 * Draws the block state carried by a block-minecart entity as a baked block model at the entity's
 * render position, then hands off to the base renderer. The overridden render entry point casts
 * and forwards to renderItem. Block textures always come from the shared block atlas.
 */
package unnamed;

public class DroppedItemRenderer
  extends ModelRenderBase
{
  public DroppedItemRenderer(RenderContext dispatch)
  {
    super(dispatch);
    shadowSize = 0.5F;
  }
  
  public void renderItem(EntityBlockMinecart entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    BlockState material = entity.getBlockState();
    if (material == null) {
      return;
    }
    material = entity.getBlockState();
    if (material.getRenderType() != AsyncResult.MODEL) {
      return;
    }
    World world = entity.getWorld();
    // Identity comparison: drawing is skipped when the carried state is the same object as the
    // world's state at the entity's block position.
    if (material == world.getBlockState(new BlockPos(entity))) {
      return;
    }
    if (material.getRenderType() == AsyncResult.INVISIBLE) {
      return;
    }
    bindTexture(ConfigSource.BLOCKS_TEXTURE);
    GlStateManager.pushMatrix();
    GlStateManager.disableLighting();
    BufferHolder localTessellator = BufferHolder.getShared();
    BufferBuilder localBufferBuilder = localTessellator.getBuffer();
    int i = 0;
    // In outline mode the model is tinted with the entity's outline colour through the texture
    // environment, and the same flag restores that state after drawing.
    if (renderOutlines)
    {
      GlStateManager.enableColorMaterial();
      i = getOutlineColor(entity);
      GlStateManager.setTexEnvColor(i);
    }
    // Mode 7 is OpenGL quads, matching the faces of a block model.
    localBufferBuilder.begin(7, DrawMode.BLOCK);
    BlockPos localBlockPos = new BlockPos(entity.prevPosX, entity.getBoundingBox().minY, entity.prevPosZ);
    // The model renderer emits vertices at world block coordinates, so subtracting the block
    // position moves them to the render origin. The extra 0.5 on X and Z centres the block on the
    // entity.
    GlStateManager.translate((float)(x - localBlockPos.getX() - 0.5D), (float)(y - localBlockPos.getY()), (float)(z - localBlockPos.getZ() - 0.5D));
    Renderer2 localRenderer2 = GameClient.getInstance().getBlockRenderer();
    // Brightness goes through a square root, which lifts mid values; for example, 0.25 becomes
    // 0.5.
    localRenderer2.getBlockModelRenderer().renderBlockModel(world, localRenderer2.getModelForState(material), material, localBlockPos, localBufferBuilder, false, MathUtil2.sqrt(entity.getBrightness()));
    localTessellator.release();
    if (renderOutlines)
    {
      GlStateManager.resetTexEnv();
      GlStateManager.disableColorMaterial();
    }
    GlStateManager.enableLighting();
    GlStateManager.popMatrix();
    // This runs after popMatrix, so the base renderer sees the untranslated matrix and the
    // restored lighting.
    super.render(entity, x, y, z, entityYaw, partialTicks);
  }
  
  protected NamespacedId getTexture(EntityBlockMinecart entity)
  {
    return ConfigSource.BLOCKS_TEXTURE;
  }
  
  @Override
  protected NamespacedId getTexture(Entity2 entity)
  {
    // The cast throws ClassCastException for any other entity type.
    return getTexture((EntityBlockMinecart)entity);
  }
  
  @Override
  public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    renderItem((EntityBlockMinecart)entity, x, y, z, entityYaw, partialTicks);
  }
}

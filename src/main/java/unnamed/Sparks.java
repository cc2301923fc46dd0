/*
 * Renders a model-based entity with a hurt-texture fade, a red overlay while it resists damage,
 * and a tilt while dying. When the entity has a target, it also draws a scrolling textured tube
 * from the entity toward that target. Three texture ids are unpacked from one string when the
 * class loads. The overridden doRender, renderEntityOverride and renderOverride all cast and route
 * to renderShadowAt, which calls the base doRender first and then the static tube drawer.
 */
package unnamed;

public class Sparks
  extends FishingLineRenderer
{
  public static final NamespacedId SHADOW_TEXTURE;
  private static final NamespacedId HURT_TEXTURE;
  private static final NamespacedId TEXTURE;
  
  static
  {
    // Decodes the packed resource paths; every chunk after the first is preceded by its length
    String[] decoded = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first chunk's length is fixed here. Each later length is read from the character just
    // before its chunk, and the loop's offset++ steps past that character.
    char chunkLength = '&';
    int offset = -1;
    while (true)
    {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do
      {
        int key;
        switch (index % 7)
        {
        case 0: 
          key = 72;
          break;
        case 1: 
          key = 119;
          break;
        case 2: 
          key = 31;
          break;
        case 3: 
          key = 117;
          break;
        case 4: 
          key = 86;
          break;
        case 5: 
          key = 118;
          break;
        default: 
          key = 5;
          break;
        }
        chars[index] = (char)(chars[index] ^ (3 ^ key));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // The chunk order sets the array order: chunk 0 becomes TEXTURE, chunk 1 HURT_TEXTURE and
      // chunk 2 SHADOW_TEXTURE.
      if ((offset += chunkLength) < packedLength)
      {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    SHADOW_TEXTURE = new NamespacedId(decoded[2]);
    HURT_TEXTURE = new NamespacedId(decoded[1]);
    TEXTURE = new NamespacedId(decoded[0]);
  }
  
  public Sparks(RenderContext d)
  {
    super(d, new ShadowModel(0.0F), 0.5F);
    addLayer(new HurtLayer(this));
    addLayer(new GlowLayer());
  }
  
  protected void setupRotations(PhaseController entity, float ageInTicks, float rotationYaw, float partialTicks)
  {
    // Yaw comes from part 7's first rotation value. Pitch is the difference between the second
    // values of parts 5 and 10, amplified ten times.
    float f = (float)entity.getPartRotations(7, partialTicks)[0];
    float f1 = (float)(entity.getPartRotations(5, partialTicks)[1] - entity.getPartRotations(10, partialTicks)[1]);
    GlStateManager.rotate(-f, 0.0F, 1.0F, 0.0F);
    GlStateManager.rotate(f1 * 10.0F, 1.0F, 0.0F, 0.0F);
    GlStateManager.translate(0.0F, 0.0F, 1.0F);
    int i = entity.deathTime;
    if (i <= 0) {
      return;
    }
    i = entity.deathTime;
    // Death progress grows with the square root of elapsed ticks and is capped at 1. For example,
    // deathTime 5 with partialTicks 0 gives (4/20)*1.6 = 0.32, and its square root is about 0.57.
    // The cap is reached from about 13.5 ticks on.
    float f2 = (i + partialTicks - 1.0F) / 20.0F * 1.6F;
    f2 = MathUtil2.sqrt(f2);
    if (f2 > 1.0F) {
      f2 = 1.0F;
    }
    GlStateManager.rotate(f2 * getRenderScale(entity), 0.0F, 0.0F, 1.0F);
  }
  
  protected void renderWithHurtFlash(PhaseController entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    int i = entity.hurtTime;
    if (i > 0)
    {
      i = entity.hurtTime;
      // The hurt texture is drawn only where its alpha exceeds hurtTime/200; for example, hurtTime
      // 10 gives a 0.05 threshold. As hurtTime shrinks, the threshold drops, so more of the
      // texture passes.
      float f1 = i / 200.0F;
      // 515 is GL_LEQUAL and 516 is GL_GREATER.
      GlStateManager.depthFunc(515);
      GlStateManager.enableAlphaTest();
      GlStateManager.alphaFunc(516, f1);
      bindTexture(HURT_TEXTURE);
      this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
      GlStateManager.alphaFunc(516, 0.1F);
      // Switching to GL_EQUAL makes the following normal-texture pass draw only over fragments the
      // hurt pass already wrote. Without a hurt pass, the depth function is left as it was.
      GlStateManager.depthFunc(514);
    }
    bindEntityTexture(entity);
    this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    int j = entity.hurtResistantTime;
    if (j <= 0) {
      return;
    }
    // The red pass is untextured and half transparent, and is limited to already-drawn depth.
    // Texture, blend and the GL_LEQUAL depth function are restored afterward.
    GlStateManager.depthFunc(514);
    GlStateManager.disableTexture();
    GlStateManager.enableBlend();
    GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
    GlStateManager.color4f(1.0F, 0.0F, 0.0F, 0.5F);
    this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    GlStateManager.enableTexture();
    GlStateManager.disableBlend();
    GlStateManager.depthFunc(515);
  }
  
  public void renderShadowAt(PhaseController entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    super.doRender(entity, x, y, z, entityYaw, partialTicks);
    Entity2 localEntity2 = entity.target;
    if (localEntity2 == null) {
      return;
    }
    bindTexture(SHADOW_TEXTURE);
    localEntity2 = entity.target;
    // The sine term lies in [0, 1]. (f*f + f)*0.2 then maps it into [0, 0.4], which makes the
    // tube's end bob above the target's previous Y.
    float f = MathUtil2.sin((localEntity2.ticksExisted + partialTicks) * 0.2F) / 2.0F + 0.5F;
    f = (f * f + f) * 0.2F;
    // The entity's position is interpolated by partialTicks, while the target uses only its
    // previous position.
    renderShadowDisc(x, y, z, partialTicks, entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks, entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks, entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks, entity.ticksExisted, entity.target.prevPosX, f + entity.target.prevPosY, entity.target.prevPosZ);
  }
  
  public static void renderShadowDisc(double x, double y, double z, float partialTicks, double entityX, double entityY, double entityZ, int ticks, double targetX, double targetY, double targetZ)
  {
    float f1 = (float)(targetX - entityX);
    // The direction is taken to one unit below the target point. f4 is its horizontal length and
    // f5 its full length, which becomes the tube's length along local Z.
    float f2 = (float)(targetY - 1.0D - entityY);
    float f3 = (float)(targetZ - entityZ);
    float f4 = MathUtil2.sqrt(f1 * f1 + f3 * f3);
    float f5 = MathUtil2.sqrt(f1 * f1 + f2 * f2 + f3 * f3);
    GlStateManager.pushMatrix();
    GlStateManager.translate((float)x, (float)y + 2.0F, (float)z);
    // 57.295776 converts radians to degrees. The two rotations turn local +Z toward the target,
    // yaw first and then pitch.
    GlStateManager.rotate((float)-Math.atan2(f3, f1) * 57.295776F - 90.0F, 0.0F, 1.0F, 0.0F);
    GlStateManager.rotate((float)-Math.atan2(f4, f2) * 57.295776F - 90.0F, 1.0F, 0.0F, 0.0F);
    BufferHolder localTessellator = BufferHolder.getShared();
    BufferBuilder localBufferBuilder = localTessellator.getBuffer();
    RenderHelper.enableLights();
    GlStateManager.disableCullFace();
    GlStateManager.shadeModel(7425);
    float f6 = 0.0F - (ticks + partialTicks) * 0.01F;
    // The V coordinates scroll with time at the same rate at both ends, and their difference is
    // length/32, so the texture repeats once per 32 units of tube.
    float f7 = MathUtil2.sqrt(f1 * f1 + f2 * f2 + f3 * f3) / 32.0F - (ticks + partialTicks) * 0.01F;
    // Mode 5 is a triangle strip. Each loop step adds a black vertex on a 0.15-radius ring at the
    // start and a white vertex on a 0.75-radius ring at the far end.
    localBufferBuilder.begin(5, DrawMode.POSITION_TEX_COLOR);
    int i = 8;
    int k = 0;
    // Nine steps with k % 8 make the last pair equal the first, which closes the tube.
    while (k <= 8)
    {
      float f8 = MathUtil2.sin(k % 8 * 6.2831855F / 8.0F) * 0.75F;
      float f9 = MathUtil2.cos(k % 8 * 6.2831855F / 8.0F) * 0.75F;
      float f10 = k % 8 / 8.0F;
      localBufferBuilder.pos(f8 * 0.2F, f9 * 0.2F, 0.0D).tex(f10, f6).color(0, 0, 0, 255).endVertex();
      localBufferBuilder.pos(f8, f9, f5).tex(f10, f7).color(255, 255, 255, 255).endVertex();
      k++;
    }
    localTessellator.release();
    GlStateManager.enableCullFace();
    // 7424 is flat shading, restoring the state changed from smooth shading (7425) above.
    GlStateManager.shadeModel(7424);
    RenderHelper.configureLighting();
    GlStateManager.popMatrix();
  }
  
  protected NamespacedId getTexture(PhaseController entity)
  {
    return TEXTURE;
  }
  
  @Override
  public void doRender(Entity3 entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    renderShadowAt((PhaseController)entity, x, y, z, entityYaw, partialTicks);
  }
  
  @Override
  protected void applyRotations(Entity entity, float ageInTicks, float rotationYaw, float partialTicks)
  {
    setupRotations((PhaseController)entity, ageInTicks, rotationYaw, partialTicks);
  }
  
  @Override
  protected void renderModel(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    renderWithHurtFlash((PhaseController)entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
  }
  
  @Override
  public void renderEntityOverride(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    renderShadowAt((PhaseController)entity, x, y, z, entityYaw, partialTicks);
  }
  
  @Override
  protected NamespacedId getTexture(Entity2 entity)
  {
    return getTexture((PhaseController)entity);
  }
  
  @Override
  public void renderOverride(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
  {
    renderShadowAt((PhaseController)entity, x, y, z, entityYaw, partialTicks);
  }
}

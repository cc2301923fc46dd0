/*
 * Renders a primed TNT entity as a TNT block that swells and flashes white as its fuse runs out.
 * With the flag set, the typed render method runs a step state machine: it scales the block up
 * when fewer than ten ticks remain, derives a flash alpha from the fuse, and draws the block. It
 * then draws either an outline pass or a blended white overlay on alternate five-tick intervals,
 * pops the matrix and runs the base renderer. The Entity2 overloads cast and forward to the typed
 * ones.
 */
package unnamed;

public class ShadowRenderer3 extends ModelRenderBase {
   public ShadowRenderer3(RenderContext context) {
      super(context);
      // Shadow radius of half a block.
      this.shadowSize = 0.5F;
   }

   public void render(PrimedTnt entity, double x, double y, double z, float entityYaw, float partialTicks) {
      Renderer2 blockRenderer = GameClient.getInstance().getBlockRenderer();
      boolean flag = Flags.isEnabled();
      GlStateManager.pushMatrix();
      // Raises the origin half a block, so the scaling in step 0 grows the block around a point
      // inside it rather than at its base.
      GlStateManager.translate((float)x, (float)y + 0.5F, (float)z);
      // Remaining fuse interpolated to this frame, plus one. Swelling applies only while this is
      // below 10.
      float base = entity.getFuse() - partialTicks + 1.0F;
      float multiplier = 10.0F;
      float alpha = 0.0F;
      int step;
      if (!flag) {
         step = 2;
      } else if (!(base < multiplier)) {
         // With at least ten ticks left, scaling is skipped and only the flash alpha is computed.
         step = 1;
      } else {
         // Example: fuse 5 and partialTicks 0 give 1 - 6/10 = 0.4. After clamping and squaring
         // twice this becomes 0.0256, so the scale is 1 + 0.0256 * 0.3 ≈ 1.0077.
         alpha = 1.0F - (entity.getFuse() - partialTicks + 1.0F) / 10.0F;
         alpha = MathUtil2.clampFloat(alpha, 0.0F, 1.0F);
         // The fourth power keeps the growth slight until the final ticks.
         alpha *= alpha;
         alpha *= alpha;
         step = 0;
      }

      // step 0 scales the swelling block, step 1 computes the flash alpha, the last step draws
      while(true) {
         switch(step) {
            case 0: {
               float scale = 1.0F + alpha * 0.3F;
               GlStateManager.scale(scale, scale, scale);
               step = 1;
               continue;
            }
            case 1:
               // Flash strength: for fuse 5 and partialTicks 0, base = 1 - 6/100 = 0.94, and the
               // next step multiplies it by 0.8 to give 0.752.
               base = 1.0F - (entity.getFuse() - partialTicks + 1.0F) / 100.0F;
               multiplier = 0.8F;
               step = 2;
               continue;
            default:
               // alpha is reused as the overlay opacity; base and multiplier now hold the values
               // from step 1.
               alpha = base * multiplier;
               this.bindEntityTexture(entity);
               // Rotates and shifts the frame so the unit block model, drawn from its corner,
               // lines up with the entity position.
               GlStateManager.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
               GlStateManager.translate(-0.5F, -0.5F, 0.5F);
               blockRenderer.renderBlockBrightness(Blocks.TNT.getDefaultState(), entity.getBrightness());
               GlStateManager.translate(0.0F, 0.0F, 1.0F);
               if (flag) {
                  // In outline mode the block is drawn again, tinted with the outline color
                  // through the texture environment, and that state is reset right after.
                  if (this.renderOutlines) {
                     GlStateManager.enableColorMaterial();
                     int color = this.getOutlineColor(entity);
                     GlStateManager.setTexEnvColor(color);
                     blockRenderer.renderBlockBrightness(Blocks.TNT.getDefaultState(), 1.0F);
                     GlStateManager.resetTexEnv();
                     GlStateManager.disableColorMaterial();
                  } else if (entity.getFuse() / 5 % 2 == 0) {
                     GlStateManager.disableTexture();
                     GlStateManager.disableLighting();
                     GlStateManager.enableBlend();
                     // Blends a white untextured copy by the computed alpha. The polygon offset
                     // pulls it toward the camera so it does not z-fight with the textured block.
                     GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.DST_ALPHA);
                     GlStateManager.color4f(1.0F, 1.0F, 1.0F, alpha);
                     GlStateManager.polygonOffset(-3.0F, -3.0F);
                     GlStateManager.enablePolygonOffset();
                     blockRenderer.renderBlockBrightness(Blocks.TNT.getDefaultState(), 1.0F);
                     // Every state change from the overlay pass is undone here, so later rendering
                     // is not left untextured, unlit or blended.
                     GlStateManager.polygonOffset(0.0F, 0.0F);
                     GlStateManager.disablePolygonOffset();
                     GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
                     GlStateManager.disableBlend();
                     GlStateManager.enableLighting();
                     GlStateManager.enableTexture();
                  }

                  // The matrix is popped before the base renderer runs, so this pass's scale and
                  // offsets do not affect it.
                  GlStateManager.popMatrix();
                  super.render(entity, x, y, z, entityYaw, partialTicks);
                  return;
               }

               step = 0;
         }
      }
   }

   protected NamespacedId getTexture(PrimedTnt entity) {
      // The block atlas is used because the entity is drawn with block models.
      return ConfigSource.BLOCKS_TEXTURE;
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getTexture((PrimedTnt)entity);
   }

   @Override
   public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.render((PrimedTnt)entity, x, y, z, entityYaw, partialTicks);
   }
}

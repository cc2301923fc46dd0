/*
 * Draws a block-carrying projectile that swells near the end of its cooldown and flashes a blended
 * TNT overlay. renderBlockItem casts the creature and hands off to renderPulse, which scales,
 * draws the base block through the parent, then decides whether to draw the overlay. The overlay
 * changes GL state and restores it before returning.
 */
package unnamed;

public class PulseRenderer extends HeldBlockRenderer {
   public PulseRenderer(RenderContext renderManager) {
      super(renderManager);
   }

   protected void renderPulse(ProjectileEntity projectileEntity, float partialTicks, BlockState blockState) {
      boolean enabled = Flags.isEnabled();
      int cooldown = projectileEntity.getCooldown();
      int value = cooldown;
      int divisor = -1;
      if(enabled) {
         if(cooldown > -1) {
            // Interpolated time left, e.g. cooldown 4 at partialTicks 0.5 gives 4.5.
            float life = (float)cooldown - partialTicks + 1.0F;
            // grow during the last ten units of the cooldown
            if(life < 10.0F) {
               float timeActive = 1.0F - life / 10.0F;
               timeActive = MathUtil2.clampFloat(timeActive, 0.0F, 1.0F);
               // Squaring twice gives the fourth power, so the swell starts slowly; life 5 gives
               // 0.5, then 0.0625, and a scale of 1.01875.
               timeActive *= timeActive;
               timeActive *= timeActive;
               float scale = 1.0F + timeActive * 0.3F;
               // Applied before the base block draw, so the block itself is enlarged, up to 1.3
               // times.
               GlStateManager.scale(scale, scale, scale);
            }
         }

         super.renderBlockItem(projectileEntity, partialTicks, blockState);
         if(cooldown <= -1) {
            return;
         }

         // Groups the cooldown in fives with divisor 2: cooldowns 0 to 4 and 10 to 14 draw the
         // overlay, 5 to 9 do not.
         value = cooldown / 5;
         divisor = 2;
      }

      // overlay on every other group of five; any value % -1 is 0
      if(value % divisor == 0) {
         Renderer2 blockRenderer = GameClient.getInstance().getBlockRenderer();
         GlStateManager.disableTexture();
         GlStateManager.disableLighting();
         GlStateManager.enableBlend();
         GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.DST_ALPHA);
         // Alpha shrinks as time left grows, e.g. cooldown 19 at partialTicks 0 gives (1 - 20/100)
         // * 0.8 = 0.64.
         GlStateManager.color4f(1.0F, 1.0F, 1.0F, (1.0F - ((float)cooldown - partialTicks + 1.0F) / 100.0F) * 0.8F);
         GlStateManager.pushMatrix();
         blockRenderer.renderBlockBrightness(Blocks.TNT.getDefaultState(), 1.0F);
         GlStateManager.popMatrix();
         // State is put back in reverse order so later draws are not tinted, blended or left
         // without textures or lighting.
         GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateManager.disableBlend();
         GlStateManager.enableLighting();
         GlStateManager.enableTexture();
      }

   }

   @Override
   protected void renderBlockItem(Creature creature, float f, BlockState blockState) {
      // A creature that is not a ProjectileEntity fails here with a ClassCastException.
      this.renderPulse((ProjectileEntity)creature, f, blockState);
   }
}

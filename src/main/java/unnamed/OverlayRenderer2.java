/*
 * Draws a model a second time as an additive overlay, textured from a key decoded at class load.
 * render casts the entity and delegates to renderWithOverlay. That method sets GL state, renders
 * the renderer's model, and then restores blend, alpha test and the depth mask.
 */
package unnamed;

import app.geometry.Guard;

public class OverlayRenderer2 implements ModelHook<Entity> {

   private static final NamespacedId RENDER_KEY;
   private final ThrownEntityRenderer renderer;

   static {
      // Each char is XORed with 108 ^ a mask that cycles over seven values by index modulo 7.
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 69;
            break;
         case 1:
            mask = 42;
            break;
         case 2:
            mask = 92;
            break;
         case 3:
            mask = 61;
            break;
         case 4:
            mask = 56;
            break;
         case 5:
            mask = 12;
            break;
         default:
            mask = 35;
         }

         chars[index] = (char)(chars[index] ^ (108 ^ mask));
         ++index;
      } while(index < chars.length);

      RENDER_KEY = new NamespacedId((new String(chars)).intern());
   }

   public OverlayRenderer2(ThrownEntityRenderer renderer) {
      this.renderer = renderer;
   }

   public void renderWithOverlay(TeleportingMob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
      this.renderer.bindTexture(RENDER_KEY);
      GlStateManager.enableBlend();
      GlStateManager.disableAlphaTest();
      // ONE, ONE blending adds the overlay's color to what is already drawn.
      GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ONE);
      boolean flag = Flags.isAlternate();
      GlStateManager.disableLighting();
      boolean flag1 = entity.isInvisible();
      // Normally depth writes are turned off for a visible entity and on for an invisible one; the
      // alternate flag inverts this.
      boolean flag2 = flag ? flag1 : !flag1;
      GlStateManager.depthMask(flag2);
      GL.setLightmapCoords(GL.LIGHTMAP_UNIT, 61680.0F, 0.0F);
      GlStateManager.enableLighting();
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Fog color setup is called with true before the model pass and with false after it.
      GameClient.getInstance().gameRenderer.setupFogColor(true);
      boolean flag4 = Log.isEnabled();
      if(!flag) {
         if(flag4) {
            Guard.enter();
         }

         // overlayActive is true only while the model renders. Guard.enter and Guard.exit bracket
         // the call when logging is enabled, and that check is repeated after the render.
         Log.getInstance().overlayActive = true;
         this.renderer.getModel().render(entity, limbSwing, limbSwingAmount, netHeadYaw, headPitch, scale, partialTicks);
         Log.getInstance().overlayActive = false;
         if(Log.isEnabled()) {
            Guard.exit();
         }

         GameClient.getInstance().gameRenderer.setupFogColor(false);
         this.renderer.applyBrightness(entity);
         // Set to true so that the depth mask is restored to writing after the pass.
         flag4 = true;
      }

      // On the alternate path the model is skipped, and the depth mask is set to whether logging
      // is enabled.
      GlStateManager.depthMask(flag4);
      GlStateManager.disableBlend();
      GlStateManager.enableAlphaTest();
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
      // The cast means any Entity that is not a TeleportingMob throws ClassCastException.
      this.renderWithOverlay((TeleportingMob)entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
   }
}

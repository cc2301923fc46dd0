/*
 * Draws an extra pass of a ForestAnimal's main model with the renderer's texture bound and
 * additive blending, then restores the GL state. On the usual path it turns off alpha testing,
 * sets depth writes and a fixed lightmap value, and switches on the overlay fog colour. It then
 * draws the model with Log's overlayActive raised. Afterwards it restores the fog, the mob's own
 * brightness, blending and alpha testing.
 */
package unnamed;

import app.geometry.Guard;

public class EyesLayer implements ModelHook<Entity> {

   private static final NamespacedId TEXTURE;
   private final SimpleMobRenderer renderer;


   public EyesLayer(SimpleMobRenderer renderer) {
      this.renderer = renderer;
   }

   public void render(ForestAnimal mob, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      boolean flag = ControlFlags.skipChecks();
      this.renderer.bindTexture(TEXTURE);
      GlStateManager.enableBlend();
      GlStateManager.disableAlphaTest();
      // ONE, ONE adds the model's colour to what is already drawn instead of covering it.
      GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ONE);
      // On the usual path depth writes stay on for a visible mob and are turned off for an
      // invisible one.
      boolean depthMask = mob.isInvisible();
      if(!flag) {
         depthMask = !depthMask;
      }

      GlStateManager.depthMask(depthMask);
      int light = 61680;
      // The packed value is split into low and high 16 bits, so 61680 gives 61680 and 0; the mob's
      // brightness is split the same way afterwards.
      GL.setLightmapCoords(GL.LIGHTMAP_UNIT, light % 65536, light / 65536);
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      GameClient.getInstance().gameRenderer.setupFogColor(true);
      if(flag) {
         GL.setLightmapCoords(Log.isEnabled() ? 1 : 0, light % 65536, light / 65536);
      } else {
         if(Log.isEnabled()) {
            Guard.enter();
         }

         // overlayActive is true only while the model draws, and Guard.enter and Guard.exit
         // bracket that draw when logging is enabled.
         Log.getInstance().overlayActive = true;
         this.renderer.getMainModel().render(mob, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
         Log.getInstance().overlayActive = false;
         if(Log.isEnabled()) {
            Guard.exit();
         }

         GameClient.getInstance().gameRenderer.setupFogColor(false);
         light = mob.getBrightnessForRender();
         GL.setLightmapCoords(GL.LIGHTMAP_UNIT, light % 65536, light / 65536);
      }

      this.renderer.applyBrightness(mob);
      GlStateManager.disableBlend();
      GlStateManager.enableAlphaTest();
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Entities passed here must be ForestAnimal instances, since the call casts before
      // delegating.
      this.render((ForestAnimal)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }

   static {
      // decodes the obscured resource name
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 39;
            break;
         case 2:
            key = 13;
            break;
         case 3:
            key = 72;
            break;
         case 4:
            key = 56;
            break;
         case 5:
            key = 74;
            break;
         default:
            key = 34;
         }

         // Each character is XORed with 69 combined with one of seven keys chosen by its index
         // modulo 7.
         chars[index] = (char)(chars[index] ^ (69 ^ key));
         ++index;
      } while(chars.length > index);

      TEXTURE = new NamespacedId((new String(chars)).intern());
   }
}

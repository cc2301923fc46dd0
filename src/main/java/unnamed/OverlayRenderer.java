/*
 * Player render layer that draws an extra model pass through PlayerRenderHelper, plus a static
 * helper that attaches such a layer to every RenderPlayer in a map of renderers. Each layer holds
 * the RenderPlayer it was attached to and reads that renderer's main model on each draw. Drawing
 * is skipped when Log.overlaysEnabled() is false, and, with Flags.enabled(), for any entity that
 * is not an AbstractRemotePlayer. If registration attaches nothing, a warning built once at class
 * load is logged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class OverlayRenderer implements ModelHook<Entity> {
   private RenderPlayer target = null;
   /**
    * Built in the static block and used only as the message for Log.warn when registration finds
    * no RenderPlayer.
    */
   private static final String registrationKey;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int mask;
         // Each character is XORed with 59 XOR a mask, where the mask cycles through seven values
         // by index modulo 7.
         switch (index % 7) {
            case 0:
               mask = 68;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 69;
               break;
            case 3:
               mask = 75;
               break;
            case 4:
               mask = 13;
               break;
            case 5:
               mask = 70;
               break;
            default:
               mask = 10;
               break;
         }

         chars[index] = (char)(chars[index] ^ (59 ^ mask));
         index++;
      } while (index < chars.length);

      registrationKey = new String(chars).intern();
   }

   public OverlayRenderer(RenderPlayer target) {
      this.target = target;
   }

   @Override
   public void render(Entity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Only the entity, scale and partialTicks are passed on; the other animation values are not
      // used by this layer.
      this.renderOverlay(entitylivingbaseIn, scale, partialTicks);
   }

   protected void renderOverlay(Entity entity, float scale, float partialTicks) {
      boolean enabled = Flags.enabled();
      // The overlay switch is checked before the entity type, so a disabled overlay never reaches
      // the cast below.
      if (!Log.overlaysEnabled()) {
         return;
      }

      if (enabled && !(entity instanceof AbstractRemotePlayer)) {
         return;
      }

      AbstractRemotePlayer player = (AbstractRemotePlayer)entity;
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager.disableRescaleNormal();
      // Cull face is enabled just for this draw and disabled again right after it.
      GlStateManager.enableCullFace();
      // The model is read from the owning renderer at draw time rather than cached in the layer.
      PlayerModel2 model = this.target.getMainModel();
      PlayerRenderHelper.render(model, player, scale, partialTicks);
      GlStateManager.disableCullFace();
   }

   @Override
   public boolean isActive() {
      return false;
   }

   /**
    * Walks the map's values and adds a new layer, bound to that renderer, to each RenderPlayer
    * found; keys are only used to fetch values.
    */
   public static void registerListeners(Map renderers) {
      boolean skip = Flags.shortCircuit();
      Set keys = renderers.keySet();
      boolean registered = false;
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         Object value = renderers.get(key);
         // Under shortCircuit the first value is cast and given a layer without a type check, and
         // the loop ends after it.
         if (skip || value instanceof RenderPlayer) {
            RenderPlayer renderer = (RenderPlayer)value;
            renderer.addLayer(new OverlayRenderer(renderer));
            registered = true;
         }

         if (skip) {
            break;
         }
      }

      // A warning is logged only when no renderer received a layer, such as for an empty map.
      if (!registered) {
         Log.warn(registrationKey);
      }

   }
}

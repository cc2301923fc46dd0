/*
 * Draws a leash knot entity with a HeadModel3 part at the entity's position, mirrored in X and Y,
 * with an optional outline tint, then hands off to the base render. The texture id is built once
 * in the static initializer and shared by all instances.
 */
package unnamed;

public class MarkerRenderer extends ModelRenderBase {
   private static final NamespacedId texture;
   private final HeadModel3 partRenderer = new HeadModel3();

   static {
      // decodes the stored name in place
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         // The key cycles through seven values by index modulo 7, and each char is XORed with 46
         // XOR the key.
         switch(index % 7) {
         case 0:
            key = 38;
            break;
         case 1:
            key = 116;
            break;
         case 2:
            key = 106;
            break;
         case 3:
            key = 76;
            break;
         case 4:
            key = 121;
            break;
         case 5:
            key = 9;
            break;
         default:
            key = 44;
         }

         chars[index] = (char)(chars[index] ^ (46 ^ key));
         ++index;
      } while(index < chars.length);

      // Interning makes equal strings share one instance.
      texture = new NamespacedId((new String(chars)).intern());
   }

   public MarkerRenderer(RenderContext context) {
      super(context);
   }

   public void render(LeashKnotEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager.pushMatrix();
      boolean flag = Flags.isDisabled();
      // Culling is off so faces show from both sides.
      GlStateManager.disableCullFace();
      GlStateManager.translate((float)x, (float)y, (float)z);
      float scale = 0.0625F;
      GlStateManager.enableRescaleNormal();
      // Mirrors X and Y before the part is drawn.
      GlStateManager.scale(-1.0F, -1.0F, 1.0F);
      GlStateManager.enableAlphaTest();
      this.bindEntityTexture(entity);
      boolean outlined = this.renderOutlines;
      if (!flag) {
         if (outlined) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
         }

         try {
            // The final argument 0.0625 equals 1/16.
            this.partRenderer.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
         } catch (ErrorWrapper error) {
            throw passThrough(error);
         }

         // Re-read after drawing so the teardown below follows the current outline setting.
         outlined = this.renderOutlines;
      }

      if (outlined) {
         GlStateManager.resetTexEnv();
         GlStateManager.disableColorMaterial();
      }

      // Balances the push at the start before the base render.
      GlStateManager.popMatrix();
      super.render(entity, x, y, z, entityYaw, partialTicks);

      while (flag) {
         GlStateManager.disableColorMaterial();
         GlStateManager.popMatrix();
         super.render(entity, x, y, z, entityYaw, partialTicks);
      }
   }

   protected NamespacedId getTexture(LeashKnotEntity entity) {
      return texture;
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      // Casting a non-LeashKnotEntity throws ClassCastException.
      return this.getTexture((LeashKnotEntity)entity);
   }

   @Override
   public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.render((LeashKnotEntity)entity, x, y, z, entityYaw, partialTicks);
   }

   private static ErrorWrapper passThrough(ErrorWrapper error) {
      return error;
   }
}

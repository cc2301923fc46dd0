/*
 * Draws a Rideable mob enlarged uniformly by 1.0625 with one fixed texture. Each override that
 * takes a wider entity type narrows it by cast to the Rideable methods. A wrong type fails with a
 * ClassCastException.
 */
package unnamed;

public class ScaledLivingRenderer extends MobRenderer {
   /**
    * Decoded once at class load; every entity shares this id.
    */
   private static final NamespacedId fallbackTexture = new NamespacedId(decode(""));

   public ScaledLivingRenderer(RenderContext manager) {
      super(manager);
   }

   // Reverses the character masking applied to the stored constant.
   private static String decode(String value) {
      char[] chars = value.toCharArray();
      int i = 0;
      do {
         int mask;
         // Seven mask values repeat by position, so character i uses entry i % 7.
         switch (i % 7) {
            case 0:
               mask = 8;
               break;
            case 1:
               mask = 32;
               break;
            case 2:
               mask = 41;
               break;
            case 3:
               mask = 43;
               break;
            case 4:
               mask = 84;
               break;
            case 5:
               mask = 58;
               break;
            default:
               mask = 20;
               break;
         }
         // Each mask is combined with 105 before the XOR, and a second pass with the same key
         // would restore the character.
         chars[i] = (char)(chars[i] ^ (105 ^ mask));
         i++;
      } while (i < chars.length);
      return new String(chars).intern();
   }

   protected void renderScaled(Rideable object, float n) {
      float scale = 1.0625F;
      // The scale is set before the parent render, so the whole model is drawn about six percent
      // larger.
      GlStateManager.scale(1.0625F, 1.0625F, 1.0625F);
      super.render(object, n);
   }

   @Override
   protected NamespacedId getTexture(Rideable entity) {
      return fallbackTexture;
   }

   @Override
   protected NamespacedId getTexture(Mob2 entity) {
      // Both getTexture overrides funnel into the Rideable overload, so every path yields the same
      // id.
      return this.getTexture((Rideable)entity);
   }

   @Override
   protected void render(Entity entity, float f) {
      this.renderScaled((Rideable)entity, f);
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getTexture((Rideable)entity);
   }
}

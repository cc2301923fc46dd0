/*
 * Draws a mob with one shared texture on top of the FishingLineRenderer base, and stacks three
 * layers onto it in the constructor. Both getTexture overloads return the same static id, and the
 * general Entity2 overload narrows by cast to the Mob2 one.
 */
package unnamed;

public class LayeredLivingRenderer extends FishingLineRenderer {
   /**
    * Built once at class load, so every entity drawn by this renderer gets this same id.
    */
   private static final NamespacedId texture = new NamespacedId(decode(""));

   // Reverses the character masking applied to the stored constant.
   private static String decode(String value) {
      char[] chars = value.toCharArray();
      int i = 0;
      do {
         int mask;
         // The mask cycles through seven values by character position, so position i uses entry i
         // % 7.
         switch (i % 7) {
            case 0:
               mask = 96;
               break;
            case 1:
               mask = 103;
               break;
            case 2:
               mask = 2;
               break;
            case 3:
               mask = 41;
               break;
            case 4:
               mask = 13;
               break;
            case 5:
               mask = 29;
               break;
            default:
               mask = 95;
               break;
         }
         // XOR undoes itself, so applying the same combined key 66 ^ mask again restores each
         // character.
         chars[i] = (char)(chars[i] ^ (66 ^ mask));
         i++;
      } while (i < chars.length);
      return new String(chars).intern();
   }

   public LayeredLivingRenderer(RenderContext manager, PlayerModel2 model, float offset) {
      super(manager, model, offset);
      // Layers are added in this order; the head layer is given the model's head part.
      this.addLayer(new HeadLayer(model.head));
      this.addLayer(new HeldItemRenderer5(this));
      this.addLayer(new GlowSetup(this));
   }

   protected NamespacedId getTexture(Mob2 entity) {
      return texture;
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      // An entity that is not a Mob2 fails here with a ClassCastException.
      return this.getTexture((Mob2)entity);
   }
}

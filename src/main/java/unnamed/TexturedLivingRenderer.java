/*
 * Draws a ScaredCreature with one of four textures chosen by its variant, and applies a 0.8 scale
 * to tamed ones. The static block decodes two packed constants into a four-slot array and assigns
 * the slots to the texture fields. The render and getTexture overrides cast the entity and forward
 * to renderChild and to the variant switch. ErrorWrapper exceptions are passed on unchanged.
 */
package unnamed;

public class TexturedLivingRenderer extends FishingLineRenderer {
   private static final NamespacedId defaultTexture;

   private static final NamespacedId fallbackTexture;

   private static final NamespacedId alternateTexture;

   private static final NamespacedId primaryTexture;

   static {
      String[] array = new String[4];
      // unpack returns the next free slot, so the second constant continues filling the array
      // where the first left off.
      int index = unpack(array, 0, "", 31, 3);
      unpack(array, index, "", 30, 91);
      // Slots map to fields in reverse order, with slot 0 going to primaryTexture.
      defaultTexture = new NamespacedId(array[3]);
      fallbackTexture = new NamespacedId(array[2]);
      alternateTexture = new NamespacedId(array[1]);
      primaryTexture = new NamespacedId(array[0]);
   }

   // Splits a packed constant into pieces, each preceded by its length, and decodes them.
   private static int unpack(String[] out, int index, String packed, int firstLength, int key) {
      int position = 0;
      int length = firstLength;
      while (true) {
         // The first piece length comes from the caller. After that, the character just past each
         // piece holds the next length as its code. For example, with firstLength 3 and a length
         // character of value 4 at position 3, the pieces are chars 0 to 2 and 4 to 7.
         out[index++] = decode(packed.substring(position, position + length), key);
         position += length;
         // Returning the advanced index lets the caller chain a further call into the same array.
         if (position >= packed.length()) {
            return index;
         }
         length = packed.charAt(position);
         position++;
      }
   }

   // Reverses the character masking applied to one piece.
   private static String decode(String value, int key) {
      char[] chars = value.toCharArray();
      int i = 0;
      do {
         int mask;
         switch (i % 7) {
            case 0:
               mask = 123;
               break;
            case 1:
               mask = 113;
               break;
            case 2:
               mask = 53;
               break;
            case 3:
               mask = 95;
               break;
            case 4:
               mask = 5;
               break;
            case 5:
               mask = 54;
               break;
            default:
               mask = 50;
               break;
         }
         // The per-call key differs between constants (3 and 91), so the same rotating masks yield
         // different XOR values.
         chars[i] = (char)(chars[i] ^ (key ^ mask));
         i++;
      } while (i < chars.length);
      return new String(chars).intern();
   }

   public TexturedLivingRenderer(RenderContext manager) {
      super(manager, new ScaredCreatureModel(), 0.4F);
   }

   protected NamespacedId getTextureForState(ScaredCreature scaredCreature) {
      Flags.isEnabled();
      int variant;
      try {
         variant = scaredCreature.getVariant();
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      // Variant 1 gives defaultTexture, 2 alternateTexture and 3 primaryTexture; 0, negative or
      // larger values fall back to fallbackTexture.
      switch(variant) {
         case 1:
            return defaultTexture;
         case 2:
            return alternateTexture;
         case 3:
            return primaryTexture;
         default:
            return fallbackTexture;
      }
   }

   protected void renderChild(ScaredCreature creature, float f) {
      try {
         super.render(creature, f);
         if (creature.isTamed()) {
            // The scale is applied only after the parent render call has returned, and only for
            // tamed creatures.
            GlStateManager.scale(0.8F, 0.8F, 0.8F);
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }
   }


   // Forwarding overrides

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getTextureForState((ScaredCreature) entity);
   }

   @Override
   protected void render(Entity entity, float r) {
      this.renderChild((ScaredCreature)entity, r);
   }

   /**
    * Returns its argument, so throw rethrow(e) rethrows the same exception object.
    */
   private static ErrorWrapper rethrow(ErrorWrapper e) {
      return e;
   }
}

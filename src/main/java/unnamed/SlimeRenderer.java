/*
 * Renders a Slime entity with a SegmentedTailModel2 and a 0.3 constructor argument, using one
 * texture decoded once in the static block and a fixed angle of 180 degrees. The overrides that
 * take generic entity types cast to Slime and forward to the typed methods.
 */
package unnamed;

public class SlimeRenderer extends FishingLineRenderer {
   private static final NamespacedId texture;

   static {
      // Decodes the packed texture name.
      char[] chars = "".toCharArray();
      // Same XOR scheme as the other renderer: a seven-value mask cycled by position, combined
      // with the fixed key 27, over a single packed name.
      int index = 0;
      do {
         int mask;
         switch (index % 7) {
            case 0:
               mask = 93;
               break;
            case 1:
               mask = 86;
               break;
            case 2:
               mask = 69;
               break;
            case 3:
               mask = 96;
               break;
            case 4:
               mask = 125;
               break;
            case 5:
               mask = 123;
               break;
            default:
               mask = 114;
               break;
         }
         chars[index] = (char)(chars[index] ^ (27 ^ mask));
         index++;
      } while (index < chars.length);
      texture = new NamespacedId(new String(chars).intern());
   }

   public SlimeRenderer(RenderContext context) {
      super(context, new SegmentedTailModel2(), 0.3F);
   }

   protected float getAngle(Slime entity) {
      // The angle is the same for every entity.
      return 180.0F;
   }

   protected NamespacedId getTexture(Slime entity) {
      return texture;
   }

   /**
    * Casts to Slime, so any other entity type passed here throws ClassCastException.
    */
   protected float getAngle(Entity entity) {
      return this.getAngle((Slime)entity);
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getTexture((Slime)entity);
   }
}

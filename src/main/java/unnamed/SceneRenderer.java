/*
 * Draws an extra layer over a gazer entity's main model after binding the texture named by the
 * static sentinel id. Normally only tamed, visible entities are drawn, tinted with the variant's
 * color components or the custom collar color that replaces them. With the reversed flag set, only
 * untamed entities are drawn, with no tint. The generic render entry casts its entity to
 * GazerEntity before delegating.
 */
package unnamed;

public class SceneRenderer implements ModelHook<Entity> {
   private static final NamespacedId sentinel;
   private final Conf delegate;

   public SceneRenderer(Conf delegate) {
      this.delegate = delegate;
   }

   public void render(GazerEntity entity, float animation, float animationAmount, float delta, float ticks, float yaw, float pitch, float scale) {
      boolean reversed = Flags.isReversed();
      if (!reversed) {
         if (!entity.isTamed()) {
            return;
         }

         if (entity.isInvisible()) {
            return;
         }

         this.delegate.bindTexture(sentinel);
      } else {
         if (entity.isTamed()) {
            return;
         }

         this.delegate.bindTexture(sentinel);
      }

      // Components are read in both modes but applied only in normal mode, where entries 0, 1 and
      // 2 become red, green and blue.
      float[] color = entity.getVariant().getColorComponents();
      if (!reversed) {
         if (Log.isCustomColors()) {
            color = CustomColors.getCollarColor(entity.getVariant(), color);
         }

         GlStateManager.color3f(color[0], color[1], color[2]);
      }

      // The model call takes every value except delta
      this.delegate.getMainModel().render(entity, animation, animationAmount, ticks, yaw, pitch, scale);
   }

   @Override
   public boolean isActive() {
      // Always reports the hook as active; all filtering happens inside render.
      return true;
   }

   @Override
   public void render(Entity entity, float animation, float animationAmount, float delta, float ticks, float yaw, float pitch, float scale) {
      // An entity that is not a GazerEntity makes this cast throw ClassCastException.
      render((GazerEntity) entity, animation, animationAmount, delta, ticks, yaw, pitch, scale);
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // Decodes the string constant in place
      do {
         int key;
         // The key cycles with period seven over the character index, and each character is XORed
         // with 110 combined by XOR with that key.
         switch (index % 7) {
            case 0:
               key = 28;
               break;
            case 1:
               key = 50;
               break;
            case 2:
               key = 89;
               break;
            case 3:
               key = 2;
               break;
            case 4:
               key = 117;
               break;
            case 5:
               key = 11;
               break;
            default:
               key = 85;
               break;
         }

         chars[index] = (char) (chars[index] ^ (110 ^ key));
         index++;
      } while (index < length);

      // Interning makes equal strings share one instance before they are wrapped as the id.
      sentinel = new NamespacedId(new String(chars).intern());
   }
}

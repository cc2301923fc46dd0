/*
 * Draws an EntitySeekingMissile as a tumbling head model, with the generic render(Entity2...) and
 * getTexture(Entity2) overrides casting to the missile type and forwarding to the typed methods.
 * The typed render interpolates yaw and pitch between the previous and current tick. It spins the
 * model about three axes from age plus partial ticks, and draws it once solid and once enlarged
 * and half-transparent. It then hands off to the base renderer. Every entity uses the single
 * decoded TEXTURE id.
 */
package unnamed;

public class EntityRenderer2 extends ModelRenderBase {
   private static final NamespacedId TEXTURE = new NamespacedId(decode(""));
   private final HeadModel model = new HeadModel();

   public EntityRenderer2(RenderContext rctx) {
      super(rctx);
   }

   // Reverses the per-character XOR applied to string constants
   private static String decode(String text) {
      char[] chars = text.toCharArray();

      // Each character is XORed with a value picked by its position modulo 7, so the key pattern
      // repeats every seven characters, and applying the same XOR again restores the input.
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 82;
            break;
         case 1:
            key = 103;
            break;
         case 2:
            key = 91;
            break;
         case 3:
            key = 72;
            break;
         case 4:
            key = 75;
            break;
         case 5:
            key = 117;
            break;
         default:
            key = 70;
            break;
         }

         chars[i] = (char)(chars[i] ^ (15 ^ key));
      }

      // Interning makes equal decoded constants share one String instance.
      return new String(chars).intern();
   }

   /**
    * Wraps the yaw difference into [-180, 180) before scaling by partialTicks so the model turns
    * the short way. For example, src 350 and dst 10 give delta -340, which wraps to 20, so
    * partialTicks 0.5 yields 360.
    */
   private float interpolateRotation(float src, float dst, float partialTicks) {
      boolean primary = Flags.isPrimary();
      float delta = dst - src;

      while(delta < -180.0F) {
         delta += 360.0F;
         if(!primary) {
            return src + partialTicks * delta;
         }
      }

      while(delta >= 180.0F) {
         if(!primary) {
            return delta - 360.0F;
         }

         delta -= 360.0F;
      }

      return src + partialTicks * delta;
   }

   public void render(EntitySeekingMissile entityHat, double x, double y, double z, float entityYaw, float partialTicks) {
      // Push and pop bracket every translate, rotate, scale and color change here, so none of them
      // leak into the base render that follows popMatrix.
      GlStateManager.pushMatrix();
      float rotYaw = this.interpolateRotation(entityHat.prevRotationYaw, entityHat.rotationYaw, partialTicks);
      float rotPitch = entityHat.prevRotationPitch + (entityHat.rotationPitch - entityHat.prevRotationPitch) * partialTicks;
      // Age in ticks plus the partial tick gives a smoothly increasing time value that drives the
      // three oscillating rotations.
      float pi8 = entityHat.ticksExisted + partialTicks;
      // Lifts the model 0.15 above the entity position.
      GlStateManager.translate((float)x, (float)y + 0.15F, (float)z);
      GlStateManager.rotate(MathUtil2.sin(pi8 * 0.1F) * 180.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager.rotate(MathUtil2.cos(pi8 * 0.1F) * 180.0F, 1.0F, 0.0F, 0.0F);
      GlStateManager.rotate(MathUtil2.sin(pi8 * 0.15F) * 360.0F, 0.0F, 0.0F, 1.0F);
      float scale = 0.03125F;
      // Rescale-normal keeps lighting normals unit length under the scales that follow, and the
      // negative scale mirrors the X and Y axes for both model draws.
      GlStateManager.enableRescaleNormal();
      GlStateManager.scale(-1.0F, -1.0F, 1.0F);
      this.bindEntityTexture(entityHat);
      this.model.render(entityHat, 0.0F, 0.0F, 0.0F, rotYaw, rotPitch, scale);
      // The second pass draws the same model 1.5 times larger on top of the mirrored scale, at
      // half alpha with blending, as a translucent shell around the first.
      GlStateManager.enableBlend();
      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 0.5F);
      GlStateManager.scale(1.5F, 1.5F, 1.5F);
      this.model.render(entityHat, 0.0F, 0.0F, 0.0F, rotYaw, rotPitch, scale);
      GlStateManager.disableBlend();
      GlStateManager.popMatrix();
      super.render(entityHat, x, y, z, entityYaw, partialTicks);
   }

   protected NamespacedId getTexture(EntitySeekingMissile ent) {
      return TEXTURE;
   }

   @Override
   protected NamespacedId getTexture(Entity2 entity) {
      return this.getTexture((EntitySeekingMissile)entity);
   }

   @Override
   public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.render((EntitySeekingMissile)entity, x, y, z, entityYaw, partialTicks);
   }
}

/*
 * Model hook that draws a single head-block item on an entity, positioned by the model part of the
 * RenderSource. render casts the entity to HeldItemEntity, which throws ClassCastException for
 * other types.
 */
package unnamed;

public class HeldItemRenderer4 implements ModelHook<Entity> {
   private final RenderSource source;

   public HeldItemRenderer4(RenderSource source) {
      this.source = source;
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public void render(Entity entity, float swing, float swingAmount,
         float partialTicks, float age, float yaw, float pitch,
         float scale) {
      this.renderHeldItem((HeldItemEntity)entity, swing,
            swingAmount, partialTicks, age, yaw, pitch,
            scale);
   }

   public void renderHeldItem(HeldItemEntity entity,
         float swing, float swingAmount, float partialTicks,
         float age, float yaw, float pitch, float scale) {
      boolean flag = Flags.isEnabled();
      boolean result = entity.isHidden();

      // When Flags.isEnabled() is true, the item is drawn only if isHidden() is true. Otherwise a
      // hidden entity draws nothing, and a visible one draws when shouldRenderItem() is true.
      if (!flag) {
         if (result) {
            return;
         }

         result = entity.shouldRenderItem();
      }

      if (result) {
         GlStateManager.pushMatrix();
         // 0.0625 is 1/16, applying the part's transform so the item follows that part.
         this.source.getModel().part.applyTransform(0.0625F);
         float size = 0.625F;
         // The item is moved down 0.34375, turned 180 degrees about Y, and scaled by 0.625 with Y
         // and Z negated.
         GlStateManager.translate(0.0F, -0.34375F, 0.0F);
         GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.scale(size, -size, -size);
         GameClient.getInstance().getItemRenderer().renderItem(entity,
               new ItemStack(Blocks.HEAD_BLOCK, 1), TransformType.HEAD);
         GlStateManager.popMatrix();
      }

   }
}

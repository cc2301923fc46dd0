/*
 * Draws a spinning, scaled-down entity for a ChestBlockEntity. The per-block render centres the
 * transform on the block, passes its MobSpawnerLogic to the static helper, and restores the matrix
 * afterwards; the helper changes the matrix without saving it.
 */
package unnamed;

public class StackRenderer extends TileEntityRenderer {

   public void render(ChestBlockEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      GlStateManager.pushMatrix();
      GlStateManager.translate((float)x + 0.5F, (float)y, (float)z + 0.5F);
      render(tileEntity.getComponents(), x, y, z, partialTicks);
      GlStateManager.popMatrix();
   }

   /**
    * Draws nothing when there is no spawned entity. The scale starts at 0.53125 and is divided by
    * the larger of width and height when that exceeds 1; for example, a size of 2 gives 0.265625.
    */
   public static void render(MobSpawnerLogic logic, double x, double y, double z, float partialTicks) {
      Entity2 entity = logic.getSpawnedEntity();
      if (entity != null) {
         float scale = 0.53125F;
         float size = Math.max(entity.width, entity.height);
         if ((double)size > 1.0D) {
            scale /= size;
         }

         GlStateManager.translate(0.0F, 0.4F, 0.0F);
         // Interpolates between the old and new rotation, then multiplies by 10; with old 4, new 5
         // and partialTicks 0.5, the result is 45 degrees.
         GlStateManager.rotate((float)(logic.getOldRotation() + (logic.getRotation() - logic.getOldRotation()) * (double)partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);
         GlStateManager.translate(0.0F, -0.2F, 0.0F);
         GlStateManager.rotate(-30.0F, 1.0F, 0.0F, 0.0F);
         GlStateManager.scale(scale, scale, scale);
         entity.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
         GameClient.getInstance().getRenderManager().doRenderEntity(entity, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, false);
      }
   }

   @Override
   public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      // Casts without checking, so any other tile entity type throws ClassCastException.
      render((ChestBlockEntity) tileEntity, x, y, z, partialTicks, destroyStage, alpha);
   }
}

/*
 * Draws a wireframe outline, plus optional per-block markers, for a tile entity whose settings
 * describe a box at an offset from its position. The render override casts the tile entity and
 * hands it to renderSelection. renderSelection returns early unless the player can use command
 * blocks or is a spectator, every size axis is at least 1, and the type is SAVE or LOAD. It then
 * mirrors and rotates the box corners, switches GL state, calls drawBoundingBox and, in flashing
 * SAVE mode, drawMarkedBlocks twice, and finally restores GL state. Each helper starts a buffer
 * and ends with tessellator.release().
 */
package unnamed;

public class SelectionBoxRenderer extends TileEntityRenderer {
   public void renderSelection(WorldSettings settings, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      // Both checks must fail to bail out, so a spectator without command-block rights still sees
      // the box.
      if (!GameClient.getInstance().player.canUseCommandBlock() && !GameClient.getInstance().player.isSpectator()) {
         return;
      }

      super.render(settings, x, y, z, partialTicks, destroyStage, alpha);
      BlockPos offset = settings.getOffset();
      BlockPos size = settings.getSize();
      // super.render has already run at this point, but no GL state has been changed yet, so
      // returning needs no cleanup.
      if (size.getX() < 1 || size.getY() < 1 || size.getZ() < 1) {
         return;
      }

      if (settings.getType() != WorldType.SAVE && settings.getType() != WorldType.LOAD) {
         return;
      }

      final double margin = 0.01D;
      double posX = offset.getX();
      double posZ = offset.getZ();
      // The 0.01 margin below plus 0.02 extra height pushes the outline just outside the blocks.
      // For example, y=0, offset y 0 and size y 3 give minY=-0.01 and maxY=3.01.
      double minY = y + offset.getY() - margin;
      double maxY = minY + size.getY() + 0.02D;
      double spanX;
      double spanZ;
      // The mirror case negates one span: case 1 flips Z and case 2 flips X. A span's sign later
      // decides which face of the origin block the outline starts from.
      switch (SwitchMaps.typeOrdinals[settings.getMirror().ordinal()]) {
         case 1:
            spanX = size.getX() + 0.02D;
            spanZ = -(size.getZ() + 0.02D);
            break;
         case 2:
            spanX = -(size.getX() + 0.02D);
            spanZ = size.getZ() + 0.02D;
            break;
         default:
            spanX = size.getX() + 0.02D;
            spanZ = size.getZ() + 0.02D;
      }

      double startX;
      double startZ;
      double endX;
      double endZ;
      // The rotation case picks the start corner and the direction each span extends. In the
      // default case, x=0, posX=2 and spanX=5.02 give startX=1.99 and endX=7.01, enclosing blocks
      // 2 through 6.
      switch (SwitchMaps.shapeOrdinals[settings.getRotation().ordinal()]) {
         case 1:
            startX = x + (spanZ < 0.0D ? posX - margin : posX + 1.0D + margin);
            startZ = z + (spanX < 0.0D ? posZ + 1.0D + margin : posZ - margin);
            endX = startX - spanZ;
            endZ = startZ + spanX;
            break;
         case 2:
            startX = x + (spanX < 0.0D ? posX - margin : posX + 1.0D + margin);
            startZ = z + (spanZ < 0.0D ? posZ - margin : posZ + 1.0D + margin);
            endX = startX - spanX;
            endZ = startZ - spanZ;
            break;
         case 3:
            startX = x + (spanZ < 0.0D ? posX + 1.0D + margin : posX - margin);
            startZ = z + (spanX < 0.0D ? posZ - margin : posZ + 1.0D + margin);
            endX = startX + spanZ;
            endZ = startZ - spanX;
            break;
         default:
            startX = x + (spanX < 0.0D ? posX + 1.0D + margin : posX - margin);
            startZ = z + (spanZ < 0.0D ? posZ + 1.0D + margin : posZ - margin);
            endX = startX + spanX;
            endZ = startZ + spanZ;
      }

      // The colour components are 0–255 ints; the accent value tints the edges that meet at the
      // start corner.
      final int lineAlpha = 255;
      final int lineBrightness = 223;
      final int accentBrightness = 127;
      BufferHolder tessellator = BufferHolder.getShared();
      BufferBuilder buffer = tessellator.getBuffer();
      GlStateManager.disableFog();
      GlStateManager.disableLighting();
      GlStateManager.disableTexture();
      GlStateManager.enableBlend();
      // This is standard alpha blending for colour, while the destination alpha is replaced by the
      // source alpha.
      GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
      this.setLightmapDisabled(true);
      // SAVE always shows the outline, whereas LOAD shows it only when isVisible is set.
      if (settings.getType() == WorldType.SAVE || settings.isVisible()) {
         this.drawBoundingBox(tessellator, buffer, startX, minY, startZ, endX, maxY, endZ, lineAlpha, lineBrightness, accentBrightness);
      }

      if (settings.getType() == WorldType.SAVE && settings.isFlashing()) {
         // thick dark pass first, then the colored pass on top of it
         this.drawMarkedBlocks(settings, x, y, z, offset, tessellator, buffer, true);
         this.drawMarkedBlocks(settings, x, y, z, offset, tessellator, buffer, false);
      }

      // The line width is reset here because drawMarkedBlocks leaves it at 3 after the thick pass.
      this.setLightmapDisabled(false);
      GlStateManager.lineWidth(1.0F);
      GlStateManager.enableLighting();
      GlStateManager.enableTexture();
      GlStateManager.enableDepthTest();
      GlStateManager.depthMask(true);
      GlStateManager.enableFog();
   }

   private void drawMarkedBlocks(
      WorldSettings settings,
      double x,
      double y,
      double z,
      BlockPos offset,
      BufferHolder tessellator,
      BufferBuilder buffer,
      boolean thick
   ) {
      // The thick pass uses width 3 so the later width-1 coloured pass sits inside a dark border.
      GlStateManager.lineWidth(thick ? 3.0F : 1.0F);
      buffer.begin(3, DrawMode.POSITION_COLOR);
      World world = settings.getWorld();
      BlockPos tilePos = settings.getPos();
      // The loop runs from origin to origin+size-1 on each axis, both ends included; a size of
      // (2,1,1) visits two blocks.
      BlockPos2 origin = tilePos.add(offset);

      for (BlockPos blockPos : (Iterable<BlockPos>) BlockPos2.allInBox(origin, origin.add(settings.getSize()).offset(-1, -1, -1))) {
         BlockState state = world.getState(blockPos);
         // These are identity comparisons, so only the exact default states of air and structure
         // void get a marker.
         boolean isAir = state == Blocks.AIR.getDefaultState();
         boolean isVoid = state == Blocks.STRUCTURE_VOID.getDefaultState();
         if (isAir || isVoid) {
            // air markers are drawn slightly larger than void markers
            float padding = isAir ? 0.05F : 0.0F;
            // The position is taken relative to the tile entity and then moved by the render
            // origin. The marker is a cube from 0.45 to 0.55, which is 0.1 wide for void and 0.2
            // wide for air.
            double minX = blockPos.getX() - tilePos.getX() + 0.45F + x - padding;
            double minY = blockPos.getY() - tilePos.getY() + 0.45F + y - padding;
            double minZ = blockPos.getZ() - tilePos.getZ() + 0.45F + z - padding;
            double maxX = blockPos.getX() - tilePos.getX() + 0.55F + x + padding;
            double maxY = blockPos.getY() - tilePos.getY() + 0.55F + y + padding;
            double maxZ = blockPos.getZ() - tilePos.getZ() + 0.55F + z + padding;
            // The thick pass draws every marker black, whatever its block type.
            if (thick) {
               Renderer.drawBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 0.0F, 0.0F, 0.0F, 1.0F);
            } else if (isAir) {
               Renderer.drawBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 0.5F, 0.5F, 1.0F, 1.0F);
            } else {
               Renderer.drawBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, 1.0F, 0.25F, 0.25F, 1.0F);
            }
         }
      }

      tessellator.release();
   }

   private void drawBoundingBox(
      BufferHolder tessellator,
      BufferBuilder buffer,
      double x0,
      double y0,
      double z0,
      double x1,
      double y1,
      double z1,
      int alpha,
      int brightness,
      int accent
   ) {
      // The width-2 outline is set back to 1 at the end so it does not leak into later drawing.
      GlStateManager.lineWidth(2.0F);
      buffer.begin(3, DrawMode.POSITION_COLOR);
      // The first and last vertices repeat a corner with zero alpha, so the segments that join
      // them are invisible.
      buffer.pos(x0, y0, z0).color(brightness, brightness, brightness, 0.0F).endVertex();
      buffer.pos(x0, y0, z0).color(brightness, brightness, brightness, alpha).endVertex();
      // Colours are interpolated along each segment, so the X, Z and Y edges leaving the start
      // corner fade to red, blue and green tints.
      buffer.pos(x1, y0, z0).color(brightness, accent, accent, alpha).endVertex();
      buffer.pos(x1, y0, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y0, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y0, z0).color(accent, accent, brightness, alpha).endVertex();
      buffer.pos(x0, y1, z0).color(accent, brightness, accent, alpha).endVertex();
      buffer.pos(x1, y1, z0).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y1, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y1, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y1, z0).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y1, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x0, y0, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y0, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y1, z1).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y1, z0).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y0, z0).color(brightness, brightness, brightness, alpha).endVertex();
      buffer.pos(x1, y0, z0).color(brightness, brightness, brightness, 0.0F).endVertex();
      tessellator.release();
      GlStateManager.lineWidth(1.0F);
   }

   /**
    * This always returns true, so the selection box is never culled by this check.
    */
   public boolean shouldRender(WorldSettings settings) {
      return true;
   }

   @Override
   public boolean shouldRender(TileEntity tileEntity) {
      // The cast throws ClassCastException if the tile entity is not a WorldSettings.
      return this.shouldRender((WorldSettings) tileEntity);
   }

   @Override
   public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      this.renderSelection((WorldSettings) tileEntity, x, y, z, partialTicks, destroyStage, alpha);
   }
}

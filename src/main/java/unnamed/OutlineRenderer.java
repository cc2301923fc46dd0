/*
 * Draws a block that an animator is moving, shifting the shared block buffer by the animator's
 * partial-tick offset so the model appears between positions. render sets blend and lighting
 * state, picks one or two block states to draw through drawBatch, then resets the translation and
 * flushes the buffer.
 */
package unnamed;

public class OutlineRenderer extends TileEntityRenderer<MovingAnimator> {
   /**
    * Fetched when the renderer is built, so GameClient must exist by then.
    */
   private final Renderer2 renderer = GameClient.getInstance().getBlockRenderer();

   @Override
   public void render(MovingAnimator te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
      BlockPos pos = te.getPos();
      boolean flagSet = Flags.isSet();
      BlockState state = te.getState();
      Block flags = state.getBlock();
      // Skips OPAQUE_SIMPLE blocks and moves whose progress has reached 1.0.
      if (state.getBehavior() != BlockBehavior.OPAQUE_SIMPLE && !(te.getProgress(partialTicks) >= 1.0F)) {
         BufferHolder bh = BufferHolder.getShared();
         BufferBuilder buffer = bh.getBuffer();
         this.bindTexture(ConfigSource.BLOCKS_TEXTURE);
         LightingSetup.disable();
         GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
         GlStateManager.enableBlend();
         GlStateManager.disableCullFace();
         boolean diffuseLight = GameClient.isAmbientOcclusionEnabled();
         if (flagSet) {
            if (!diffuseLight) {
               GlStateManager.shadeModel(7424);
            } else {
               GlStateManager.shadeModel(7425);
            }
         } else {
            // without the flag the raw setting is passed as the shade model
            GlStateManager.shadeModel(diffuseLight ? 1 : 0);
         }

         buffer.begin(7, DrawMode.BLOCK);
         // Subtracting pos cancels the world position the model renderer adds; e.g. pos.x 10, x
         // 2.5, offset 0.3 gives -7.2, so a vertex at 10 lands at 2.8.
         buffer.setTranslation(x - pos.getX() + te.getOffsetX(partialTicks), y - pos.getY() + te.getOffsetY(partialTicks), z - pos.getZ() + te.getOffsetZ(partialTicks));
         World world = this.getWorld();
         // A moving head is drawn short in the first quarter of progress.
         boolean retracted = flags == Blocks.PISTON_HEAD && te.getProgress(partialTicks) <= 0.25F;
         if (!flagSet) {
            // without the flag nothing is drawn; only the head query runs for other blocks
            if (flags != Blocks.PISTON_HEAD) {
               te.shouldHeadBeRendered();
            }
         } else if (retracted) {
            state = state.with(PistonHeadBlock.SHORT, true);
            this.drawBatch(pos, state, buffer, world, true);
         } else if (te.shouldHeadBeRendered() && !te.isExtending()) {
            // Draws a head matching the block's sticky type and facing at the moving offset, short
            // from progress 0.5.
            BlendMode blend = flags == Blocks.STICKY_PISTON ? BlendMode.STICKY : BlendMode.DEFAULT;
            BlockState state1 = Blocks.PISTON_HEAD.getDefaultState().with(PistonHeadBlock.TYPE, blend).with(PistonHeadBlock.FACING, state.get(SpecialBlock.FACING));
            state1 = state1.with(PistonHeadBlock.SHORT, te.getProgress(partialTicks) >= 0.5F);
            this.drawBatch(pos, state1, buffer, world, true);
            // The base is then drawn without the animated offset.
            buffer.setTranslation(x - pos.getX(), y - pos.getY(), z - pos.getZ());
            state = state.with(SpecialBlock.EXTENDED, true);
            this.drawBatch(pos, state, buffer, world, true);
         } else {
            this.drawBatch(pos, state, buffer, world, false);
         }

         // Cleared so later users of the shared buffer are not shifted.
         buffer.setTranslation(0.0, 0.0, 0.0);
         bh.draw();
         LightingSetup.enable();
      }
   }

   private boolean drawBatch(BlockPos pos, BlockState state, BufferBuilder buffer, World world, boolean checkSides) {
      return this.renderer.getBlockModelRenderer().renderModel(world, this.renderer.getModelForState(state), state, pos, buffer, checkSides);
   }
}

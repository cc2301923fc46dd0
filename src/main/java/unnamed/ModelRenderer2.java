/*
 * Render layer for Slime entities that draws a second model over the main one with alpha blending.
 * Each call copies state from the main model in Conf into its own HeadDecorationModel, renders it
 * with the entity's animation values, then turns blending and normalize back off. Nothing is drawn
 * when Flags.enabled() is false or the slime is invisible.
 */
package unnamed;

public class ModelRenderer2 implements ModelHook<Entity> {
   /**
    * A separate model instance owned by this layer, refreshed from the main model on every render.
    */
   private final ModelBase vertexBuffer = new HeadDecorationModel(0);
   private final Conf model;

   public ModelRenderer2(Conf model) {
      this.model = model;
   }

   public void renderModel(Slime entity, float swingProgress, float f1, float f2, float swingProgressDelta, float f4, float f5, float f6) {
      boolean enabled = Flags.enabled();
      // Early returns happen before any GL state is changed, so nothing needs restoring on these
      // paths.
      if (!enabled) {
         return;
      }

      if (entity.isInvisible()) {
         return;
      }

      GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager.enableNormalize();
      GlStateManager.enableBlend();
      // Standard alpha blending: output colour equals source times source alpha plus destination
      // times one minus source alpha.
      GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
      // Copied each frame, before rendering, so this model starts from the main model's current
      // state.
      this.vertexBuffer.copyFrom(this.model.getMainModel());
      this.vertexBuffer.render(entity, swingProgress, f1, swingProgressDelta, f4, f5, f6);
      // Blend and normalize are turned off in reverse order of enabling, only on the path that
      // turned them on.
      GlStateManager.disableBlend();
      GlStateManager.disableNormalize();
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public void render(Entity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Any Entity is cast to Slime, so this layer only works when attached to a renderer of
      // slimes.
      this.renderModel((Slime)entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}

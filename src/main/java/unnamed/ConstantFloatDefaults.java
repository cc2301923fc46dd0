/*
 * Renderer setup whose init builds PoseAnimatedModel body and fallback models, with 0.5 and 1.0.
 */
package unnamed;

class ConstantFloatDefaults extends GlowSetup {
   final MobRenderer renderer;

   ConstantFloatDefaults(MobRenderer renderer, Conf conf) {
      super(conf);
      this.renderer = renderer;
   }

   @Override
   protected void init() {
      this.bodyModel = new PoseAnimatedModel(0.5F, true);
      this.fallbackModel = new PoseAnimatedModel(1.0F, true);
   }
}

/*
 * Renderer setup whose init builds ArmorStandModel body and fallback models, with 0.5 and 1.0.
 */
package unnamed;

class UniformFloatDefaults extends GlowSetup {
   final MobRenderer factory;

   UniformFloatDefaults(MobRenderer factory, Conf conf) {
      super(conf);
      this.factory = factory;
   }

   @Override
   protected void init() {
      this.bodyModel = new ArmorStandModel(0.5F);
      this.fallbackModel = new ArmorStandModel(1.0F);
   }
}

package unnamed;

class UniformFloatDefaults extends GlowSetup {
   final Factory factory;

   UniformFloatDefaults(Factory factory, Conf conf) {
      super(conf);
      this.factory = factory;
   }

   @Override
   protected void init() {
      this.innerModel = new ArmorStandModel(0.5F);
      this.outerModel = new ArmorStandModel(1.0F);
   }
}

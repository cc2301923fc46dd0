package unnamed;

public class ModelBundle {
   public final Vec3 model;
   public final BlockPos2 material;
   public final CompoundTag2 options;

   public ModelBundle(Vec3 model, BlockPos2 material, CompoundTag2 options) {
      this.model = model;
      this.material = material;
      this.options = options;
   }
}

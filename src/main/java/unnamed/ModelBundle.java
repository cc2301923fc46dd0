/*
 * Groups a model vector, a material position and an NBT options compound into one value through
 * three final references.
 */
package unnamed;

public class ModelBundle {
   public final Vec3 model;
   public final BlockPos2 material;
   public final NbtCompound options;

   public ModelBundle(Vec3 model, BlockPos2 material, NbtCompound options) {
      this.model = model;
      this.material = material;
      this.options = options;
   }
}

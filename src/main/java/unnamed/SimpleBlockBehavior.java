/*
 * A block behavior that starts with dynamic light on and the solid render layer, and reports
 * itself as a full cube that is neither solid nor see-through.
 */
package unnamed;

public class SimpleBlockBehavior extends BlockBehavior {
   public SimpleBlockBehavior(ColorPalette material) {
      super(material);
      this.setDynamicLight();
      this.setLayerSolid();
   }

   @Override
   public boolean isFullCube() {
      return true;
   }

   @Override
   public boolean isSolidBlock() {
      return false;
   }

   @Override
   public boolean isSeeThrough() {
      return false;
   }
}

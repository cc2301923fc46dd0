/*
 * Block behavior built from a palette that calls setDynamicLight when constructed and reports
 * itself as not see-through, without side faces and not solid.
 */
package unnamed;

public class IdleTask extends BlockBehavior {
   public IdleTask(ColorPalette palette) {
      super(palette);
      this.setDynamicLight();
   }

   @Override
   public boolean isSeeThrough() {
      return false;
   }

   @Override
   public boolean hasSideFaces() {
      return false;
   }

   @Override
   public boolean isSolidBlock() {
      return false;
   }
}

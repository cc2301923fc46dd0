/*
 * Extends the base index, label and enabled record with a Formatter shape and separate width,
 * height and depth scale factors, all fixed at construction and exposed only through getters.
 */
package unnamed;

public class WeightedEntry extends BaseEntry {
   private final Formatter shape;
   private final float widthScale;
   private final float heightScale;
   private final float depthScale;

   public WeightedEntry(int index, String label, boolean enabled, Formatter shape, float widthScale, float heightScale, float depthScale) {
      super(index, label, enabled);
      this.shape = shape;
      this.widthScale = widthScale;
      this.heightScale = heightScale;
      this.depthScale = depthScale;
   }

   public Formatter getShape() {
      return this.shape;
   }

   public float getWidthScale() {
      return this.widthScale;
   }

   public float getHeightScale() {
      return this.heightScale;
   }

   public float getDepthScale() {
      return this.depthScale;
   }
}

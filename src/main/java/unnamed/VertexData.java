/*
 * Holds three coordinate arrays, one per axis, in private final fields. The constructor stores the
 * arrays exactly as passed, without copying them.
 */
package unnamed;

public class VertexData implements PackMetadata {
   private final float[] xValues;
   private final float[] yValues;
   private final float[] zValues;

   public VertexData(float[] xValues, float[] yValues, float[] zValues) {
      this.xValues = xValues;
      this.yValues = yValues;
      this.zValues = zValues;
   }
}

/*
 * A quadruped whose inherited head gets a 4 by 3 by 1 snout box at texture 16,16; the no-argument
 * form uses scale 0.
 */
package unnamed;

public class PigModel extends QuadrupedModel {
   public PigModel() {
      this(0.0F);
   }

   public PigModel(float scale) {
      super(6, scale);
      this.head.setTextureOffset(16, 16).addInflatedBox(-2.0F, 0.0F, -9.0F, 4, 3, 1, scale);
      this.childYOffset = 4.0F;
   }
}

/*
 * Builds a hull from six box parts in a seven-slot array: a floor, an inner layer and four walls,
 * each pivoted at height 4 and then rotated into place. Rendering moves the inner layer's pivot by
 * ageInTicks, then draws slots 0 to 5 in order. When Flags.isDisabled() returns true, it stops
 * after the first part.
 */
package unnamed;

public class BoatModel2 extends ModelBase {
   public ModelPart[] parts2 = new ModelPart[7];

   public BoatModel2() {
      this.parts2[0] = new ModelPart(this, 0, 10);
      this.parts2[1] = new ModelPart(this, 0, 0);
      this.parts2[2] = new ModelPart(this, 0, 0);
      this.parts2[3] = new ModelPart(this, 0, 0);
      this.parts2[4] = new ModelPart(this, 0, 0);
      this.parts2[5] = new ModelPart(this, 44, 10);
      int boxWidth = 20;
      int boxDepth = 8;
      int boxLength = 16;
      int sideOffset = 4;
      this.parts2[0].addInflatedBox(-10.0F, -8.0F, -1.0F, 20, 16, 2, 0.0F);
      this.parts2[0].setRotationPoint(0.0F, 4.0F, 0.0F);
      // Slot 5 is two units narrower and shorter than the floor and one unit thick, and takes its
      // texture from 44,10.
      this.parts2[5].addInflatedBox(-9.0F, -7.0F, -1.0F, 18, 14, 1, 0.0F);
      this.parts2[5].setRotationPoint(0.0F, 4.0F, 0.0F);
      this.parts2[1].addInflatedBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      // All four walls share one box shape. They are pivoted 9 units left and right and 7 units
      // front and back of the centre.
      this.parts2[1].setRotationPoint(-9.0F, 4.0F, 0.0F);
      this.parts2[2].addInflatedBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts2[2].setRotationPoint(9.0F, 4.0F, 0.0F);
      this.parts2[3].addInflatedBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts2[3].setRotationPoint(0.0F, 4.0F, -7.0F);
      this.parts2[4].addInflatedBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts2[4].setRotationPoint(0.0F, 4.0F, 7.0F);
      // Rotations of π/2, π and 4.712389 (3π/2) lay the bottom flat and turn the sides into place
      // to form the hull walls.
      this.parts2[0].rotateAngleX = (float) Math.PI / 2.0F;
      this.parts2[1].rotateAngleY = 4.712389F;
      this.parts2[2].rotateAngleY = (float) Math.PI / 2.0F;
      this.parts2[3].rotateAngleY = (float) Math.PI;
      this.parts2[5].rotateAngleX = -((float) Math.PI / 2.0F);
   }

   @Override
   public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // The inner layer's pivot Y is 4 minus ageInTicks, so ageInTicks 1 gives 3 and 0 leaves it
      // level with the other parts' pivots.
      this.parts2[5].rotationPointY = 4.0F - ageInTicks;
      boolean flag = Flags.isDisabled();

      // Only indices 0 to 5 are drawn.
      for(int i = 0; i < 6; ++i) {
         this.parts2[i].render(scale);
         // With the flag set, the loop exits after drawing slot 0 only.
         if (flag) {
            break;
         }
      }

   }
}

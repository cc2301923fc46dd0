/*
 * Reshapes the inherited biped parts into a tall figure. Each limb is a 2 by 30 by 2 box, the head
 * wear and body are pivoted at Y -14, and the left limbs reuse the right ones' texture with
 * mirrored set. Each pose update runs the parent's pose first and then halves every limb's Y
 * angle. When Flags.isFlagOne() is true, it also clamps those angles, applies a fixed arm pose
 * while aggressive, moves the pivots and copies the head's pivot and angles onto the head wear.
 * The aggressive and swinging fields are only read here.
 */
package unnamed;

public class CrossbowModel extends PlayerModel2 {
   public boolean aggressive;
   public boolean swinging;

   public CrossbowModel(float scale) {
      // The parent receives 0, -14, 64 and 32; this constructor's scale argument is used only for
      // the boxes built here.
      super(0.0F, -14.0F, 64, 32);
      float offsetY = -14.0F;
      this.headwear = new ModelPart(this, 0, 16);
      // Head wear is inflated by scale minus 0.5, so scale 0 passes -0.5.
      this.headwear.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale - 0.5F);
      this.headwear.setRotationPoint(0.0F, -14.0F, 0.0F);
      this.body = new ModelPart(this, 32, 16);
      this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
      this.body.setRotationPoint(0.0F, -14.0F, 0.0F);
      this.rightArm = new ModelPart(this, 56, 0);
      this.rightArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, scale);
      this.rightArm.setRotationPoint(-3.0F, -12.0F, 0.0F);
      this.leftArm = new ModelPart(this, 56, 0);
      this.leftArm.mirrored = true;
      this.leftArm.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 30, 2, scale);
      this.leftArm.setRotationPoint(5.0F, -12.0F, 0.0F);
      this.rightLeg = new ModelPart(this, 56, 0);
      this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, scale);
      this.rightLeg.setRotationPoint(-2.0F, -2.0F, 0.0F);
      this.leftLeg = new ModelPart(this, 56, 0);
      this.leftLeg.mirrored = true;
      this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 30, 2, scale);
      this.leftLeg.setRotationPoint(2.0F, -2.0F, 0.0F);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      // The head is forced visible on every update, whatever the parent set.
      this.head.showModel = true;
      float pivotY = -14.0F;
      this.body.rotateAngleY = 0.0F;
      boolean flag = Flags.isFlagOne();
      this.body.rotationPointY = -14.0F;
      this.body.rotationPointZ = -0.0F;
      this.rightLeg.rotateAngleY -= 0.0F;
      this.leftLeg.rotateAngleY -= 0.0F;
      // Halving the parent's Y angles: 0.6 becomes 0.3, which the clamp below leaves alone, while
      // 1.0 becomes 0.5 and is then clamped to 0.4.
      this.rightArm.rotateAngleY = (float)((double)this.rightArm.rotateAngleY * 0.5);
      this.leftArm.rotateAngleY = (float)((double)this.leftArm.rotateAngleY * 0.5);
      this.rightLeg.rotateAngleY = (float)((double)this.rightLeg.rotateAngleY * 0.5);
      this.leftLeg.rotateAngleY = (float)((double)this.leftLeg.rotateAngleY * 0.5);
      float limit = 0.4F;
      if (flag) {
         // keep every limb's angle within [-0.4, 0.4]
         if (this.rightArm.rotateAngleY > 0.4F) {
            this.rightArm.rotateAngleY = 0.4F;
         }

         if (this.leftArm.rotateAngleY > 0.4F) {
            this.leftArm.rotateAngleY = 0.4F;
         }

         if (this.rightArm.rotateAngleY < -0.4F) {
            this.rightArm.rotateAngleY = -0.4F;
         }

         if (this.leftArm.rotateAngleY < -0.4F) {
            this.leftArm.rotateAngleY = -0.4F;
         }

         if (this.rightLeg.rotateAngleY > 0.4F) {
            this.rightLeg.rotateAngleY = 0.4F;
         }

         if (this.leftLeg.rotateAngleY > 0.4F) {
            this.leftLeg.rotateAngleY = 0.4F;
         }

         if (this.rightLeg.rotateAngleY < -0.4F) {
            this.rightLeg.rotateAngleY = -0.4F;
         }

         if (this.leftLeg.rotateAngleY < -0.4F) {
            this.leftLeg.rotateAngleY = -0.4F;
         }

         // The aggressive pose is applied after the clamp, so its -0.5 on both arms is not limited
         // by it.
         if (this.aggressive) {
            this.leftArm.rotateAngleY = -0.5F;
            this.rightArm.rotateAngleY = -0.5F;
            this.rightArm.rotateAngleZ = 0.05F;
            this.leftArm.rotateAngleZ = -0.05F;
         }

         this.rightArm.rotationPointZ = 0.0F;
         this.leftArm.rotationPointZ = 0.0F;
         this.rightLeg.rotationPointZ = 0.0F;
         this.leftLeg.rotationPointZ = 0.0F;
         this.rightLeg.rotationPointY = -5.0F;
         this.leftLeg.rotationPointY = -5.0F;
         this.head.rotationPointZ = -0.0F;
         this.head.rotationPointY = -13.0F;
         // Head wear takes the head's pivot and all three angles so both move together. This runs
         // last so it picks up the head's pivot Y of -13 set just above.
         this.headwear.rotationPointX = this.head.rotationPointX;
         this.headwear.rotationPointY = this.head.rotationPointY;
         this.headwear.rotationPointZ = this.head.rotationPointZ;
         this.headwear.rotateAngleY = this.head.rotateAngleY;
         this.headwear.rotateAngleX = this.head.rotateAngleX;
         this.headwear.rotateAngleZ = this.head.rotateAngleZ;
      }

      // Under the flag, swinging decides the head lift. Otherwise the lift applies whenever the
      // right arm's Y angle is not exactly 0.4. Under the flag, the pivot Y of -13 becomes -18.
      if (flag ? this.swinging : this.rightArm.rotateAngleY != 0.4F) {
         float step = 1.0F;
         this.head.rotationPointY -= 5.0F;
      }

   }
}

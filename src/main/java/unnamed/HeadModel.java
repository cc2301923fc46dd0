/*
 * Builds one head part from three crossed slabs (8 by 8 by 2, 2 by 8 by 8 and 8 by 2 by 8) on a 64
 * by 32 texture, each slab with its own texture offset. Rendering first sets the pose from the
 * given yaw and pitch, then draws the part.
 */
package unnamed;

public class HeadModel extends ModelBase {
   public ModelPart head;

   public HeadModel() {
      this.textureWidth = 64;
      this.textureHeight = 32;
      this.head = new ModelPart(this);
      // setTextureOffset returns the part, so each slab picks its offset in the same statement
      // that adds it.
      this.head.setTextureOffset(0, 0).addInflatedBox(-4.0F, -4.0F, -1.0F, 8, 8, 2, 0.0F);
      this.head.setTextureOffset(0, 10).addInflatedBox(-1.0F, -4.0F, -4.0F, 2, 8, 8, 0.0F);
      this.head.setTextureOffset(20, 0).addInflatedBox(-4.0F, -1.0F, -4.0F, 8, 2, 8, 0.0F);
      this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Angles are set before drawing so the drawn head uses this frame's yaw and pitch.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.head.render(scale);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
      // The parent's pose runs first, and the two assignments below override whatever it set on
      // the head's X and Y angles.
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      // 0.017453292 is π/180, converting degrees to radians, so 90 becomes about 1.5708. Yaw goes
      // to Y and pitch to X here.
      this.head.rotateAngleY = netHeadYaw * 0.017453292F;
      this.head.rotateAngleX = headPitch * 0.017453292F;
   }
}

/*
 * A quadruped model whose head, body and legs are replaced in the constructor on a 128x64 texture.
 * The head carries a snout and two ears, and the body is two boxes. setRotationAngles blends each
 * frame between a standing pose and a second pose, weighted by the square of the entity's swing
 * progress. render applies those angles and then, when Flags.isEnabled() is true, draws the parts,
 * drawing a child smaller under its own matrix pushes.
 */
package unnamed;

public class WolfModel2
  extends QuadrupedModel
{
  public WolfModel2() {
    super(12, 0.0F);
    this.textureWidth = 128;
    this.textureHeight = 64;
    this.head = new ModelPart(this, 0, 0);
    this.head.addInflatedBox(-3.5F, -3.0F, -3.0F, 7, 7, 7, 0.0F);
    this.head.setRotationPoint(0.0F, 10.0F, -16.0F);
    // The snout box uses texture (0,44). The two ear boxes at texture (26,0) follow, one at each
    // side of the head.
    this.head.setTextureOffset(0, 44).addInflatedBox(-2.5F, 1.0F, -6.0F, 5, 3, 3, 0.0F);
    this.head.setTextureOffset(26, 0).addInflatedBox(-4.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);
    // mirrored is set on the part returned by setTextureOffset before the second ear is added, so
    // the right ear is added with mirroring on.
    ModelPart modelrenderer = this.head.setTextureOffset(26, 0);
    modelrenderer.mirrored = true;
    modelrenderer.addInflatedBox(2.5F, -4.0F, -1.0F, 2, 2, 1, 0.0F);
    this.body = new ModelPart(this);
    this.body.setTextureOffset(0, 19).addInflatedBox(-5.0F, -13.0F, -7.0F, 14, 14, 11, 0.0F);
    this.body.setTextureOffset(39, 0).addInflatedBox(-4.0F, -25.0F, -7.0F, 12, 12, 10, 0.0F);
    this.body.setRotationPoint(-2.0F, 9.0F, 12.0F);
    int i = 10;
    this.frontRightLeg = new ModelPart(this, 50, 22);
    this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
    this.frontRightLeg.setRotationPoint(-3.5F, 14.0F, 6.0F);
    this.frontLeftLeg = new ModelPart(this, 50, 22);
    this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 10, 8, 0.0F);
    this.frontLeftLeg.setRotationPoint(3.5F, 14.0F, 6.0F);
    this.backRightLeg = new ModelPart(this, 50, 40);
    this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
    this.backRightLeg.setRotationPoint(-2.5F, 14.0F, -7.0F);
    this.backLeftLeg = new ModelPart(this, 50, 40);
    this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 10, 6, 0.0F);
    this.backLeftLeg.setRotationPoint(2.5F, 14.0F, -7.0F);
    // The legs are spread one unit outward in X, and the back legs move from z -7 to -8, which is
    // the standing Z that setRotationAngles uses. The += 0 lines leave the front legs' Z
    // unchanged.
    this.frontRightLeg.rotationPointX -= 1.0F;
    this.frontLeftLeg.rotationPointX += 1.0F;
    this.frontRightLeg.rotationPointZ += 0.0F;
    this.frontLeftLeg.rotationPointZ += 0.0F;
    this.backRightLeg.rotationPointX -= 1.0F;
    this.backLeftLeg.rotationPointX += 1.0F;
    this.backRightLeg.rotationPointZ -= 1.0F;
    this.backLeftLeg.rotationPointZ -= 1.0F;
    // render overwrites childYOffset and childZOffset with 16 and 4 before drawing a child.
    this.childZOffset += 2.0F;
  }

  @Override
  public void render(Entity2 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    // The angles are set before the flag is checked, so the pose updates even when nothing is
    // drawn.
    setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    boolean flag = Flags.isEnabled();

    try {
      if (flag) {
        // For a child, the head is scaled to 2/3 and shifted by the child offsets times scale. The
        // body and legs are drawn at half size and lowered by 24*scale. Each push is paired with a
        // pop so that one scaling does not carry into the next.
        if (this.child) {
          float f = 2.0F;
          this.childYOffset = 16.0F;
          this.childZOffset = 4.0F;
          GlStateManager.pushMatrix();
          GlStateManager.scale(0.6666667F, 0.6666667F, 0.6666667F);
          GlStateManager.translate(0.0F, this.childYOffset * scale, this.childZOffset * scale);
          this.head.render(scale);
          GlStateManager.popMatrix();
          GlStateManager.pushMatrix();
          GlStateManager.scale(0.5F, 0.5F, 0.5F);
          GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
          this.body.render(scale);
          this.frontRightLeg.render(scale);
          this.frontLeftLeg.render(scale);
          this.backRightLeg.render(scale);
          this.backLeftLeg.render(scale);
          GlStateManager.popMatrix();
          return;
        }
        this.head.render(scale);
        this.body.render(scale);
        this.frontRightLeg.render(scale);
        this.frontLeftLeg.render(scale);
        this.backRightLeg.render(scale);
        this.backLeftLeg.render(scale);
      }
    }
    catch (ErrorWrapper errorwrapper) {
      throw errorwrapper;
    }
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entityIn) {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
    // Subtracting ticksExisted from ageInTicks gives the value passed to getSwingProgress.
    // entityIn must be an EntityCreature, or the cast throws ClassCastException.
    float f = ageInTicks - entityIn.ticksExisted;
    float f1 = ((EntityCreature)entityIn).getSwingProgress(f);
    // Squaring eases the blend. Example: a progress of 0.5 gives f = 0.25 and f2 = 0.75, so body Y
    // = 9*0.75 + 11*0.25 = 9.5 and body yaw = π/2 - 0.0875π.
    f = f1 * f1;
    float f2 = 1.0F - f;
    // At f = 0 every position matches the constructor's pose: body Y 9, back legs Y 14 and Z -8,
    // head Y 10 and Z -16. At f = 1 they become 11, -6, -4, -12 and -3.
    this.body.rotateAngleY = 1.5707964F - f * 3.1415927F * 0.35F;
    this.body.rotationPointY = 9.0F * f2 + 11.0F * f;
    this.backRightLeg.rotationPointY = 14.0F * f2 + -6.0F * f;
    this.backRightLeg.rotationPointZ = -8.0F * f2 + -4.0F * f;
    // The leg and head yaws are added to the angle already on the part after
    // super.setRotationAngles, while the positions are assigned outright.
    this.backRightLeg.rotateAngleY -= f * 3.1415927F * 0.45F;
    // The left back leg copies the right one's Y and Z so both move together, and keeps its own X
    // from the constructor.
    this.backLeftLeg.rotationPointY = this.backRightLeg.rotationPointY;
    this.backLeftLeg.rotationPointZ = this.backRightLeg.rotationPointZ;
    this.backLeftLeg.rotateAngleY -= f * 3.1415927F * 0.45F;
    this.head.rotationPointY = 10.0F * f2 + -12.0F * f;
    this.head.rotationPointZ = -16.0F * f2 + -3.0F * f;
    this.head.rotateAngleY += f * 3.1415927F * 0.15F;
  }
}

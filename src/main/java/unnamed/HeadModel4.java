/*
 * Adds a hat layer on top of the HeadModel3 head, using a 64x64 texture. The hat is an 8x8x8 box
 * inflated by 0.25 at texture (32,0). It is drawn after the parent's parts and takes the head's
 * angles each frame.
 */
package unnamed;

public class HeadModel4
  extends HeadModel3
{
  private final ModelPart hat;

  public HeadModel4() {
    super(0, 0, 64, 64);
    this.hat = new ModelPart(this, 32, 0);
    this.hat.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.25F);
    this.hat.setRotationPoint(0.0F, 0.0F, 0.0F);
  }

  @Override
  public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    this.hat.render(scale);
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entity) {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    // super runs first so the head's angles are current before they are copied. The hat copies the
    // head's pitch and yaw, while its rotation point stays at the origin.
    this.hat.rotateAngleX = this.head.rotateAngleX;
    this.hat.rotateAngleY = this.head.rotateAngleY;
  }
}

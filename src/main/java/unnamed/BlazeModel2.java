/*
 * Builds a model of twelve 2x8x2 rods around an 8x8x8 core box and animates them as three spinning
 * rings. render calls setRotationAngles first, so the rods' rotation points for the current frame
 * are set before the core and rods are drawn. Rod indexes 0-3, 4-7 and 8-11 form the top, middle
 * and bottom rings, and the core turns with the head yaw and pitch.
 */
package unnamed;

public class BlazeModel2
  extends ModelBase
{
  private final ModelPart[] rods;
  private ModelPart core;

  public BlazeModel2() {
    boolean flag = Flags.isSet();
    this.rods = new ModelPart[12];

    // Every rod gets the same texture offset (0,16) and the same box at its origin; only the
    // rotation points set each frame tell the rods apart.
    for (int i = 0; flag || i < this.rods.length; i++) {
      this.rods[i] = new ModelPart(this, 0, 16);
      this.rods[i].addBoxAt(0.0F, 0.0F, 0.0F, 2, 8, 2);
      if (flag) {
        return;
      }
    }

    this.core = new ModelPart(this, 0, 0);
    this.core.addBoxAt(-4.0F, -4.0F, -4.0F, 8, 8, 8);
  }

  @Override
  public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    boolean flag = Flags.isSet();
    setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    this.core.render(scale);

    for (ModelPart model : this.rods) {
      model.render(scale); if (flag)
        break;
    }
  }

  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entityIn) { float f = ageInTicks * 3.1415927F * -0.1F;
    boolean flag = Flags.isSet();

    for (int i = 0; flag || i < 4; i++) {
      // Each rod bobs by ±1 around Y = -2, and the i*2 term offsets its phase from its neighbours.
      this.rods[i].rotationPointY = -2.0F + MathUtil2.cos((i * 2 + ageInTicks) * 0.25F);
      this.rods[i].rotationPointX = MathUtil2.cos(f) * 9.0F;
      this.rods[i].rotationPointZ = MathUtil2.sin(f) * 9.0F;
      // Adding π/2 spaces the four rods a quarter turn apart on a circle of radius 9.
      f += 1.5707964F; if (flag) {
        break;
      }
    }
    // The middle ring starts a quarter of π ahead and turns the other way at 0.03π per tick, on a
    // radius of 7 around Y = 2.
    f = 0.7853982F + ageInTicks * 3.1415927F * 0.03F;

    for (int j = 4; flag || j < 8; j++) {
      this.rods[j].rotationPointY = 2.0F + MathUtil2.cos((j * 2 + ageInTicks) * 0.25F);
      this.rods[j].rotationPointX = MathUtil2.cos(f) * 7.0F;
      this.rods[j].rotationPointZ = MathUtil2.sin(f) * 7.0F;
      f += 1.5707964F; if (flag) {
        break;
      }
    }
    // The bottom ring starts at 0.15π, turns at -0.05π per tick on a radius of 5, and bobs around
    // Y = 11 at twice the top ring's rate.
    f = 0.47123894F + ageInTicks * 3.1415927F * -0.05F;

    for (int k = 8; flag || k < 12; k++) {
      this.rods[k].rotationPointY = 11.0F + MathUtil2.cos((k * 1.5F + ageInTicks) * 0.5F);
      this.rods[k].rotationPointX = MathUtil2.cos(f) * 5.0F;
      this.rods[k].rotationPointZ = MathUtil2.sin(f) * 5.0F;
      f += 1.5707964F; if (flag) {
        return;
      }
    }
    // Degrees to radians; yaw feeds the Y angle and pitch the X angle.
    this.core.rotateAngleY = netHeadYaw * 0.017453292F;
    this.core.rotateAngleX = headPitch * 0.017453292F; }

}

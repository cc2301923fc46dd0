/*
 * A model made of two 16x16x6 slabs, at texture rows 0 and 22, and four 3x3x3 pegs in texture
 * column 50, on a 64x64 texture. render draws all six parts at a fixed scale, and setVisible
 * switches them in two groups that show opposite states. getHeight returns the constant 51.
 */
package unnamed;

public class ShieldModel3
  extends ModelBase {
  public ModelPart front;
  public ModelPart back;
  public ModelPart[] pegs;

  public ShieldModel3() {
    this.pegs = new ModelPart[4];
    this.textureWidth = 64;
    this.textureHeight = 64;

    this.front = new ModelPart(this, 0, 0);
    this.front.addInflatedBox(0.0F, 0.0F, 0.0F, 16, 16, 6, 0.0F);

    this.back = new ModelPart(this, 0, 22);
    this.back.addInflatedBox(0.0F, 0.0F, 0.0F, 16, 16, 6, 0.0F);

    this.pegs[0] = new ModelPart(this, 50, 0);
    this.pegs[1] = new ModelPart(this, 50, 6);
    this.pegs[2] = new ModelPart(this, 50, 12);
    this.pegs[3] = new ModelPart(this, 50, 18);

    // The pegs sit at the four combinations of x 0 or -16 and z -16 or 0, all at y 6.
    this.pegs[0].addBoxAt(0.0F, 6.0F, -16.0F, 3, 3, 3);
    this.pegs[1].addBoxAt(0.0F, 6.0F, 0.0F, 3, 3, 3);
    this.pegs[2].addBoxAt(-16.0F, 6.0F, -16.0F, 3, 3, 3);
    this.pegs[3].addBoxAt(-16.0F, 6.0F, 0.0F, 3, 3, 3);

    // Every peg is turned a quarter turn about Y. The Z angles 0, π/2, 3π/2 and π then give each
    // peg a different roll.
    this.pegs[0].rotateAngleY = 1.5707964F;
    this.pegs[1].rotateAngleY = 1.5707964F;
    this.pegs[2].rotateAngleY = 1.5707964F;
    this.pegs[3].rotateAngleY = 1.5707964F;

    this.pegs[0].rotateAngleZ = 0.0F;
    this.pegs[1].rotateAngleZ = 1.5707964F;
    this.pegs[2].rotateAngleZ = 4.712389F;
    this.pegs[3].rotateAngleZ = 3.1415927F;
  }

  public int getHeight() {
    return 51;
  }

  public void render() {
    // Unlike the other models, render takes no scale argument and fixes it at 0.0625, which is
    // 1/16, for all six parts.
    this.front.render(0.0625F);
    this.back.render(0.0625F);
    this.pegs[0].render(0.0625F);
    this.pegs[1].render(0.0625F);
    this.pegs[2].render(0.0625F);
    this.pegs[3].render(0.0625F);
  }

  public void setVisible(boolean visible) {
    boolean flag = Flags.isSet();
    // the back and pegs 0 and 2 take the opposite visibility
    this.front.showModel = visible;

    this.back.showModel = (flag ? visible : !visible);
    this.pegs[0].showModel = (flag ? visible : !visible);
    this.pegs[1].showModel = visible;
    this.pegs[2].showModel = (flag ? visible : !visible);
    this.pegs[3].showModel = visible;
  }
}

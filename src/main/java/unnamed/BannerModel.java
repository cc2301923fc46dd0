/*
 * Builds a three-part model (flag, pole and crossbar) on a 64 by 64 texture and draws all three
 * parts in one call.
 */
package unnamed;

public class BannerModel extends ModelBase {
   public ModelPart flag;
   public ModelPart pole;
   public ModelPart crossbar;

   public BannerModel() {
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.flag = new ModelPart(this, 0, 0);
      this.flag.addInflatedBox(-10.0F, 0.0F, -2.0F, 20, 40, 1, 0.0F);
      this.pole = new ModelPart(this, 44, 0);
      this.pole.addInflatedBox(-1.0F, -30.0F, -1.0F, 2, 42, 2, 0.0F);
      this.crossbar = new ModelPart(this, 0, 42);
      this.crossbar.addInflatedBox(-10.0F, -32.0F, -1.0F, 20, 2, 2, 0.0F);
   }

   public void render() {
      // The flag's pivot Y is reset to -32 on every draw. 0.0625 is 1/16 and is the scale passed
      // to each part.
      this.flag.rotationPointY = -32.0F;
      this.flag.render(0.0625F);
      this.pole.render(0.0625F);
      this.crossbar.render(0.0625F);
   }
}

/*
 * Two-part model on a 64 by 64 texture: a thin 12 by 22 by 1 plate and a small 2 by 6 by 6 tip.
 * render draws both parts at a fixed 0.0625 scale.
 */
package unnamed;

public class ShieldModel extends ModelBase {
    public ModelPart plate;
    public ModelPart tip;

    public ShieldModel() {
        textureWidth = 64;
        textureHeight = 64;
        plate = new ModelPart(this, 0, 0);
        plate.addInflatedBox(-6.0F, -11.0F, -2.0F, 12, 22, 1, 0.0F);
        tip = new ModelPart(this, 26, 0);
        tip.addInflatedBox(-1.0F, -3.0F, -1.0F, 2, 6, 6, 0.0F);
    }

    public void render() {
        plate.render(0.0625f);
        tip.render(0.0625f);
    }
}

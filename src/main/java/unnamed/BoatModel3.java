/*
 * Builds a boat from three boxes on a 128 by 64 texture, with no inflation, and adds no drawing or
 * posing of its own.
 */
package unnamed;

public class BoatModel3 extends BoatModel {
    public BoatModel3() {
        this.hull = new ModelPart(this, 0, 0).setTextureSize(128, 64);
        this.hull.addInflatedBox(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
        this.hull.rotationPointX = 1.0F;
        this.hull.rotationPointY = 7.0F;
        this.hull.rotationPointZ = 15.0F;
        this.paddle = new ModelPart(this, 0, 0).setTextureSize(128, 64);
        this.paddle.addInflatedBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
        // The paddle shares the hull's Y and Z rotation point and sits 15 units further along X.
        this.paddle.rotationPointX = 16.0F;
        this.paddle.rotationPointY = 7.0F;
        this.paddle.rotationPointZ = 15.0F;
        this.seat = new ModelPart(this, 0, 19).setTextureSize(128, 64);
        this.seat.addInflatedBox(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
        this.seat.rotationPointX = 1.0F;
        this.seat.rotationPointY = 6.0F;
        this.seat.rotationPointZ = 1.0F;
    }
}

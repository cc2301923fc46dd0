package unnamed;

public class BoatModel extends ModelBase
{
    public ModelPart hull;
    public ModelPart seat;
    public ModelPart paddle;
    
    public BoatModel() {
        // Every part uses a 64x64 texture, which differs from the 64x32 base default.
        this.hull = new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.hull.addInflatedBox(0.0f, -5.0f, -14.0f, 14, 5, 14, 0.0f);
        this.hull.rotationPointX = 1.0f;
        this.hull.rotationPointY = 7.0f;
        this.hull.rotationPointZ = 15.0f;
        this.paddle = new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.paddle.addInflatedBox(-1.0f, -2.0f, -15.0f, 2, 4, 1, 0.0f);
        this.paddle.rotationPointX = 8.0f;
        this.paddle.rotationPointY = 7.0f;
        this.paddle.rotationPointZ = 15.0f;
        this.seat = new ModelPart(this, 0, 19).setTextureSize(64, 64);
        this.seat.addInflatedBox(0.0f, 0.0f, 0.0f, 14, 10, 14, 0.0f);
        this.seat.rotationPointX = 1.0f;
        this.seat.rotationPointY = 6.0f;
        this.seat.rotationPointZ = 1.0f;
    }
    
    /**
     * The paddle takes the hull's X angle before rendering so the two turn together (the chest
     * renderer opens the hull, the lid, about X); parts render at 1/16 scale.
     */
    public void renderParts() {
        this.paddle.rotateAngleX = this.hull.rotateAngleX;
        this.hull.render(0.0625f);
        this.paddle.render(0.0625f);
        this.seat.render(0.0625f);
    }
}

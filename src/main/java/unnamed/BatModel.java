/*
 * Builds a five-part model (head, body, tail, two ears) on a 64 by 64 texture and poses it from
 * head yaw and pitch. render first calls setRotationAngles, so every angle and ear pivot is
 * recomputed on each call before the parts are drawn in a fixed order. The ears sit on a circle of
 * radius 5 around the vertical axis and follow the body's turn.
 */
package unnamed;

public class BatModel extends ModelBase
{
    public ModelPart body;
    public ModelPart tail;
    public ModelPart leftEar;
    public ModelPart rightEar;
    public ModelPart head;
    
    /**
     * Pivots stack down the Y axis: head at 4, ears at 6, body at 13, tail at 24. Both ears share
     * one box shape and texture offset and differ only in the pose set each frame.
     */
    public BatModel() {
        this.head = new ModelPart(this, 0, 0).setTextureSize(64, 64);
        this.head.addInflatedBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, -0.5f);
        this.head.setRotationPoint(0.0f, 4.0f, 0.0f);
        this.leftEar = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        this.leftEar.addInflatedBox(-1.0f, 0.0f, -1.0f, 12, 2, 2, -0.5f);
        this.leftEar.setRotationPoint(0.0f, 6.0f, 0.0f);
        this.rightEar = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        this.rightEar.addInflatedBox(-1.0f, 0.0f, -1.0f, 12, 2, 2, -0.5f);
        this.rightEar.setRotationPoint(0.0f, 6.0f, 0.0f);
        this.body = new ModelPart(this, 0, 16).setTextureSize(64, 64);
        this.body.addInflatedBox(-5.0f, -10.0f, -5.0f, 10, 10, 10, -0.5f);
        this.body.setRotationPoint(0.0f, 13.0f, 0.0f);
        this.tail = new ModelPart(this, 0, 36).setTextureSize(64, 64);
        this.tail.addInflatedBox(-6.0f, -12.0f, -6.0f, 12, 12, 12, -0.5f);
        this.tail.setRotationPoint(0.0f, 24.0f, 0.0f);
    }
    
    @Override
    public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleFactor, final Entity2 entityIn) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
        // 0.017453292 is pi/180 and turns degrees into radians; yaw drives Y and pitch
        // drives X here.
        this.head.rotateAngleY = netHeadYaw * 0.017453292f;
        this.head.rotateAngleX = headPitch * 0.017453292f;
        // The body turns a quarter as far as the head: a yaw of 40 degrees gives the head about
        // 0.698 radians and the body about 0.175.
        this.body.rotateAngleY = netHeadYaw * 0.017453292f * 0.25f;
        final float f2 = MathUtil2.sin(this.body.rotateAngleY);
        final float f3 = MathUtil2.cos(this.body.rotateAngleY);
        // Both ears are fixed at plus and minus 1 radian on Z, and the right ear is flipped by pi
        // on Y.
        this.leftEar.rotateAngleZ = 1.0f;
        this.rightEar.rotateAngleZ = -1.0f;
        this.leftEar.rotateAngleY = 0.0f + this.body.rotateAngleY;
        this.rightEar.rotateAngleY = 3.1415927f + this.body.rotateAngleY;
        // The ear pivots are the points (5, 0) and (-5, 0) rotated by the body's yaw. At yaw 0 the
        // left ear sits at X 5, Z 0 and the right ear at X -5, Z 0.
        this.leftEar.rotationPointX = f3 * 5.0f;
        this.leftEar.rotationPointZ = -f2 * 5.0f;
        this.rightEar.rotationPointX = -f3 * 5.0f;
        this.rightEar.rotationPointZ = f2 * 5.0f;
    }
    
    @Override
    public void render(final Entity2 entityIn, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.body.render(scale);
        this.tail.render(scale);
        this.head.render(scale);
        this.leftEar.render(scale);
        this.rightEar.render(scale);
    }
}

/*
 * Builds a spider-like body of head, neck and trunk with eight long legs, and on each render poses
 * them and then draws all eleven parts. setRotationAngles first assigns a static fan of leg yaw
 * and roll and then adds a walking swing and lift scaled by limbSwingAmount. Because the rest
 * angles are assigned with plain = before the additions on every call, the += steps never pile up
 * across frames. Each right leg always takes the mirrored value of its left partner.
 */
package unnamed;

public class SpiderModel extends ModelBase {
    public ModelPart head;
    public ModelPart neck;
    public ModelPart body;
    public ModelPart leg1Left;
    public ModelPart leg1Right;
    public ModelPart leg2Left;
    public ModelPart leg2Right;
    public ModelPart leg3Left;
    public ModelPart leg3Right;
    public ModelPart leg4Left;
    public ModelPart leg4Right;

    public SpiderModel() {
        float f = 0.0F;
        int i = 15;
        // Head, neck and body line up along Z at pivot Y 15 (head Z -3, neck 0, body 9), and every
        // leg shares that height.
        this.head = new ModelPart(this, 32, 4);
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 15.0F, -3.0F);
        this.neck = new ModelPart(this, 0, 0);
        this.neck.addInflatedBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
        this.neck.setRotationPoint(0.0F, 15.0F, 0.0F);
        this.body = new ModelPart(this, 0, 12);
        this.body.addInflatedBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, 0.0F);
        this.body.setRotationPoint(0.0F, 15.0F, 9.0F);
        // Left legs' boxes run from -15 to 1 on X about a pivot at X -4, right legs' from -1 to 15
        // about X 4, so each 16-long leg reaches outward from the centre line; leg pivots step Z
        // from 2 (leg 1) down to -1 (leg 4).
        this.leg1Left = new ModelPart(this, 18, 0);
        this.leg1Left.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg1Left.setRotationPoint(-4.0F, 15.0F, 2.0F);
        this.leg1Right = new ModelPart(this, 18, 0);
        this.leg1Right.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg1Right.setRotationPoint(4.0F, 15.0F, 2.0F);
        this.leg2Left = new ModelPart(this, 18, 0);
        this.leg2Left.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg2Left.setRotationPoint(-4.0F, 15.0F, 1.0F);
        this.leg2Right = new ModelPart(this, 18, 0);
        this.leg2Right.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg2Right.setRotationPoint(4.0F, 15.0F, 1.0F);
        this.leg3Left = new ModelPart(this, 18, 0);
        this.leg3Left.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg3Left.setRotationPoint(-4.0F, 15.0F, 0.0F);
        this.leg3Right = new ModelPart(this, 18, 0);
        this.leg3Right.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg3Right.setRotationPoint(4.0F, 15.0F, 0.0F);
        this.leg4Left = new ModelPart(this, 18, 0);
        this.leg4Left.addInflatedBox(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg4Left.setRotationPoint(-4.0F, 15.0F, -1.0F);
        this.leg4Right = new ModelPart(this, 18, 0);
        this.leg4Right.addInflatedBox(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
        this.leg4Right.setRotationPoint(4.0F, 15.0F, -1.0F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // None of the parts is a child of another, so each needs its own render call.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.neck.render(scale);
        this.body.render(scale);
        this.leg1Left.render(scale);
        this.leg1Right.render(scale);
        this.leg2Left.render(scale);
        this.leg2Right.render(scale);
        this.leg3Left.render(scale);
        this.leg3Right.render(scale);
        this.leg4Left.render(scale);
        this.leg4Right.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        // Yaw drives Y and pitch drives X here, each turned from degrees to radians (0.017453292 =
        // pi/180).
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.head.rotateAngleX = headPitch * 0.017453292F;
        // pi/4 (45 degrees) of roll for the outer pairs, legs 1 and 4; the middle pairs get 0.74
        // of it, about 0.581 rad. Left legs take the negative, right legs the positive.
        float legSpread = 0.7853982F;
        this.leg1Left.rotateAngleZ = -legSpread;
        this.leg1Right.rotateAngleZ = legSpread;
        this.leg2Left.rotateAngleZ = -legSpread * 0.74F;
        this.leg2Right.rotateAngleZ = legSpread * 0.74F;
        this.leg3Left.rotateAngleZ = -legSpread * 0.74F;
        this.leg3Right.rotateAngleZ = legSpread * 0.74F;
        this.leg4Left.rotateAngleZ = -legSpread;
        this.leg4Right.rotateAngleZ = legSpread;
        float legOffset = -0.0F;
        // pi/8 base yaw: legs 1 and 4 get twice it (pi/4) and legs 2 and 3 once, with legs 1 and 2
        // turned one way and legs 3 and 4 the other, so the two halves fan apart.
        float legTilt = 0.3926991F;
        this.leg1Left.rotateAngleY = legTilt * 2.0F + legOffset;
        this.leg1Right.rotateAngleY = -legTilt * 2.0F - legOffset;
        this.leg2Left.rotateAngleY = legTilt * 1.0F + legOffset;
        this.leg2Right.rotateAngleY = -legTilt * 1.0F - legOffset;
        this.leg3Left.rotateAngleY = -legTilt * 1.0F + legOffset;
        this.leg3Right.rotateAngleY = legTilt * 1.0F - legOffset;
        this.leg4Left.rotateAngleY = -legTilt * 2.0F + legOffset;
        this.leg4Right.rotateAngleY = legTilt * 2.0F - legOffset;
        // Phases of 0, pi, pi/2 and 3pi/2 put legs 1 and 2 half a cycle apart, legs 3 and 4
        // likewise, with the second pair a quarter cycle from the first; the swing argument
        // advances twice as fast as the lift's.
        float swing1 = -(MathUtil2.cos(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F) * limbSwingAmount;
        float swing2 = -(MathUtil2.cos(limbSwing * 0.6662F * 2.0F + 3.1415927F) * 0.4F) * limbSwingAmount;
        float swing3 = -(MathUtil2.cos(limbSwing * 0.6662F * 2.0F + 1.5707964F) * 0.4F) * limbSwingAmount;
        float swing4 = -(MathUtil2.cos(limbSwing * 0.6662F * 2.0F + 4.712389F) * 0.4F) * limbSwingAmount;
        // Math.abs keeps each lift at or above zero for a non-negative limbSwingAmount, so legs
        // roll only one way from their rest tilt; with limbSwingAmount 0 every swing and lift is 0
        // and the legs hold the static fan (leg1Left yaw pi/4, roll -pi/4).
        float lift1 = Math.abs(MathUtil2.sin(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
        float lift2 = Math.abs(MathUtil2.sin(limbSwing * 0.6662F + 3.1415927F) * 0.4F) * limbSwingAmount;
        float lift3 = Math.abs(MathUtil2.sin(limbSwing * 0.6662F + 1.5707964F) * 0.4F) * limbSwingAmount;
        float lift4 = Math.abs(MathUtil2.sin(limbSwing * 0.6662F + 4.712389F) * 0.4F) * limbSwingAmount;
        this.leg1Left.rotateAngleY += swing1;
        // Negated for the right leg so each pair stays a mirror image.
        this.leg1Right.rotateAngleY += -swing1;
        this.leg2Left.rotateAngleY += swing2;
        this.leg2Right.rotateAngleY += -swing2;
        this.leg3Left.rotateAngleY += swing3;
        this.leg3Right.rotateAngleY += -swing3;
        this.leg4Left.rotateAngleY += swing4;
        this.leg4Right.rotateAngleY += -swing4;
        this.leg1Left.rotateAngleZ += lift1;
        this.leg1Right.rotateAngleZ += -lift1;
        this.leg2Left.rotateAngleZ += lift2;
        this.leg2Right.rotateAngleZ += -lift2;
        this.leg3Left.rotateAngleZ += lift3;
        this.leg3Right.rotateAngleZ += -lift3;
        this.leg4Left.rotateAngleZ += lift4;
        this.leg4Right.rotateAngleZ += -lift4;
    }
}

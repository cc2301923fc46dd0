/*
 * Reshapes the inherited four-legged model: it replaces head and body with new boxes, adds small
 * boxes to each, moves the right legs 1 unit toward -X and the left legs 1 toward +X, pulls the
 * back legs 1 toward -Z and adds 2 to childZOffset.
 */
package unnamed;

public class OcelotModel extends QuadrupedModel {
    public OcelotModel() {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
        this.head.setRotationPoint(0.0F, 4.0F, -8.0F);
        // These 1 by 3 by 1 boxes sit at X -5 and 4, just outside the head box spanning -4 to 4.
        this.head.setTextureOffset(22, 0).addInflatedBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.head.setTextureOffset(22, 0).addInflatedBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
        this.body = new ModelPart(this, 18, 4);
        this.body.addInflatedBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
        this.body.setTextureOffset(52, 0).addBoxAt(-2.0F, 2.0F, -8.0F, 4, 6, 1);
        this.frontRightLeg.rotationPointX -= 1.0F;
        this.frontLeftLeg.rotationPointX += 1.0F;
        this.frontRightLeg.rotationPointZ += 0.0F;
        this.frontLeftLeg.rotationPointZ += 0.0F;
        this.backRightLeg.rotationPointX -= 1.0F;
        this.backLeftLeg.rotationPointX += 1.0F;
        this.backRightLeg.rotationPointZ -= 1.0F;
        this.backLeftLeg.rotationPointZ -= 1.0F;
        this.childZOffset += 2.0F;
    }
}

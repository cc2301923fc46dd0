/*
 * Draws a box body between two legs, working out the legs' roll and all three parts' height from
 * limbSwing inside render itself.
 */
package unnamed;

public class BodyLegModel extends ModelBase {
    private final ModelPart body;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public BodyLegModel() {
        this.body = new ModelPart(this, 0, 0);
        this.body.setRotationPoint(-5.0F, 22.0F, -5.0F);
        this.body.addBoxAt(0.0F, 0.0F, 0.0F, 10, 12, 10);
        this.leftLeg = new ModelPart(this, 40, 0);
        this.leftLeg.setRotationPoint(1.5F, 22.0F, -4.0F);
        this.leftLeg.addBoxAt(0.0F, 0.0F, 0.0F, 4, 14, 8);
        this.rightLeg = new ModelPart(this, 40, 0);
        this.rightLeg.setRotationPoint(-1.5F, 22.0F, 4.0F);
        this.rightLeg.addBoxAt(0.0F, 0.0F, 0.0F, 4, 14, 8);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        boolean flag = Flags.isDisabled();
        // When isDisabled returns false, limbSwing is doubled and capped at 1, so 0.25 gives 0.5
        // and anything from 0.5 up gives 1.
        float progress = limbSwing * 2.0F;
        if (!flag && progress > 1.0F) {
            progress = 1.0F;
        }

        while (true) {
            // Cubing and subtracting from 1 eases the spread: progress 0.5 becomes 0.875, giving
            // leg rolls of pi minus and plus 0.875 × 0.35 × pi, about 2.18 and 4.10 rad; progress
            // 1 gives 0 and both legs sit at pi.
            progress = 1.0F - progress * progress * progress;
            this.leftLeg.rotateAngleZ = 3.1415927F - progress * 0.35F * 3.1415927F;
            this.rightLeg.rotateAngleZ = 3.1415927F + progress * 0.35F * 3.1415927F;
            this.rightLeg.rotateAngleY = 3.1415927F;
            float lift = (limbSwing + MathUtil2.sin(limbSwing * 2.7F)) * 0.6F * 12.0F;
            if (!flag) {
                this.leftLeg.rotationPointY = 24.0F - lift;
                // Body and right leg copy the left leg's Y, so all three move together.
                this.rightLeg.rotationPointY = this.leftLeg.rotationPointY;
                this.body.rotationPointY = this.leftLeg.rotationPointY;
                this.body.render(scale);
                this.leftLeg.render(scale);
                this.rightLeg.render(scale);
                return;
            }
            progress = lift;
        }
    }
}

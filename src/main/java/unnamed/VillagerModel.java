/*
 * Builds a humanoid from the given texture size. The head carries a hidden hat and a nose as
 * children, and there is a torso, a crossed-arms part, two legs and two separate arms. render
 * calls setRotationAngles, draws the head, torso and legs, and then draws either the crossed arms
 * or the separate arms depending on the FlaggedMob's ArmPose. setRotationAngles swings the legs in
 * opposite phase and poses the separate arms by ArmPose and by the result of Flags.isEnabled.
 * getPart returns an arm by HandSide.
 */
package unnamed;

public class VillagerModel extends ModelBase implements HandPartModel {
    public ModelPart head;
    public ModelPart hat;
    public ModelPart torso;
    /**
     * One part holds the whole crossed-arms pose: a left box, a mirrored right box attached as a
     * child, and a crossbar.
     */
    public ModelPart arms;
    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart nose;
    public ModelPart leftArm;
    public ModelPart rightArm;

    public VillagerModel(float scale, float yOffset, int textureWidth, int textureHeight) {
        head = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        head.setTextureOffset(0, 0).addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);

        hat = new ModelPart(this, 32, 0).setTextureSize(textureWidth, textureHeight);
        hat.addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 12, 8, scale + 0.45F);
        // As a child of head, the hat follows head rotation, and it starts hidden through
        // showModel.
        head.addChild(hat);
        hat.showModel = false;

        nose = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        nose.setRotationPoint(0.0F, yOffset - 2.0F, 0.0F);
        nose.setTextureOffset(24, 0).addInflatedBox(-1.0F, -1.0F, -6.0F, 2, 4, 2, scale);
        head.addChild(nose);

        torso = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        torso.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        torso.setTextureOffset(16, 20).addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
        // The second torso box is longer, 18 against 12, and inflated 0.5 beyond scale.
        torso.setTextureOffset(0, 38).addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 18, 6, scale + 0.5F);

        arms = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        arms.setRotationPoint(0.0F, 0.0F + yOffset + 2.0F, 0.0F);
        arms.setTextureOffset(44, 22).addInflatedBox(-8.0F, -2.0F, -2.0F, 4, 8, 4, scale);

        // This local variable shadows the rightArm field. The box belongs to arms, while the field
        // rightArm is built separately further down.
        ModelPart rightArm = new ModelPart(this, 44, 22).setTextureSize(textureWidth, textureHeight);
        rightArm.mirrored = true;
        rightArm.addInflatedBox(4.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        arms.addChild(rightArm);
        arms.setTextureOffset(40, 38).addInflatedBox(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);

        leftLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        leftLeg.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
        leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);

        this.rightLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        this.rightLeg.mirrored = true;
        this.rightLeg.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
        this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);

        leftArm = new ModelPart(this, 40, 46).setTextureSize(textureWidth, textureHeight);
        leftArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        leftArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);

        this.rightArm = new ModelPart(this, 40, 46).setTextureSize(textureWidth, textureHeight);
        this.rightArm.mirrored = true;
        // The boxes are offset opposite to their pivots, so the arms sit symmetrically: the left
        // spans x -8 to -4 and the right spans 4 to 8.
        this.rightArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
        this.rightArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        boolean flag = Flags.isDisabled();
        // Angles are set before drawing so that this frame's parts use them.
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        torso.render(scale);
        leftLeg.render(scale);
        rightLeg.render(scale);
        // The cast throws for any entity that is not a FlaggedMob.
        FlaggedMob mob = (FlaggedMob) entity;
        if (flag) {
            while (true) {
                rightArm.render(scale);
                leftArm.render(scale);
            }
        }

        // CROSSED draws only the crossed-arms part; every other pose draws the two separate arms.
        if (mob.getMobCategory() == ArmPose.CROSSED) {
            arms.render(scale);
        } else {
            leftArm.render(scale);
            rightArm.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        head.rotateAngleX = headPitch * 0.017453292F;
        boolean flag = Flags.isEnabled();
        head.rotateAngleY = netHeadYaw * 0.017453292F;
        // The crossed-arms pivot and yaw are reset on every call, whatever the pose.
        arms.rotationPointY = 3.0F;
        arms.rotationPointZ = -1.0F;
        arms.rotateAngleY = -0.75F;
        leftLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        // Adding π to the right leg's cosine negates it, so the legs move equal and opposite, with
        // a peak of 0.7 * limbSwingAmount.
        rightLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount * 0.5F;
        leftLeg.rotateAngleY = 0.0F;
        rightLeg.rotateAngleY = 0.0F;

        ArmPose abstractillager_illagerarmpose = ((FlaggedMob) entity).getMobCategory();
        if (flag && abstractillager_illagerarmpose == ArmPose.CASTING) {
            // These use the field this.scale, not the scale parameter. With this.scale 0.5, swing
            // is sin(0.5π) = 1 and swingEased is sin(0.75π) ≈ 0.707.
            float swing = MathUtil2.sin(this.scale * 3.1415927F);
            float swingEased = MathUtil2.sin((1.0F - (1.0F - this.scale) * (1.0F - this.scale)) * 3.1415927F);
            leftArm.rotateAngleZ = 0.0F;
            rightArm.rotateAngleZ = 0.0F;
            leftArm.rotateAngleX = 0.15707964F;
            rightArm.rotateAngleX = -0.15707964F;
            // The primary hand gets the larger base offset (-1.8849558) and the 2.2 swing factor;
            // the other arm gets the smaller sway and 1.2.
            if (((Entity) entity).getPrimaryHand() == HandSide.LEFT) {
                leftArm.rotateAngleY = -1.8849558F + MathUtil2.sin(ageInTicks * 0.09F) * 0.15F;
                rightArm.rotateAngleY = -0.0F + MathUtil2.sin(ageInTicks * 0.19F) * 0.5F;
                leftArm.rotateAngleY += swing * 2.2F - swingEased * 0.4F;
                rightArm.rotateAngleY += swing * 1.2F - swingEased * 0.4F;
            } else {
                leftArm.rotateAngleY = -0.0F + MathUtil2.sin(ageInTicks * 0.19F) * 0.5F;
                rightArm.rotateAngleY = -1.8849558F + MathUtil2.sin(ageInTicks * 0.09F) * 0.15F;
                leftArm.rotateAngleY += swing * 1.2F - swingEased * 0.4F;
                rightArm.rotateAngleY += swing * 2.2F - swingEased * 0.4F;
            }

            // A small idle sway is added on top, with opposite signs for the two arms.
            leftArm.rotateAngleZ += MathUtil2.sin(ageInTicks * 0.09F) * 0.05F + 0.05F;
            rightArm.rotateAngleZ -= MathUtil2.sin(ageInTicks * 0.09F) * 0.05F + 0.05F;
            leftArm.rotateAngleY += MathUtil2.sin(ageInTicks * 0.067F) * 0.05F;
            rightArm.rotateAngleY -= MathUtil2.sin(ageInTicks * 0.067F) * 0.05F;
        } else if (flag && abstractillager_illagerarmpose == ArmPose.RAISED) {
            leftArm.rotationPointZ = 0.0F;
            leftArm.rotationPointX = -5.0F;
            rightArm.rotationPointZ = 0.0F;
            rightArm.rotationPointX = 5.0F;
            leftArm.rotateAngleY = MathUtil2.sin(ageInTicks * 0.6662F) * 0.25F;
            rightArm.rotateAngleY = MathUtil2.sin(ageInTicks * 0.6662F) * 0.25F;
            // In the raised pose the arms are spread to ±2.3561945 around Z after their pivots are
            // reset to the sides.
            leftArm.rotateAngleZ = 2.3561945F;
            rightArm.rotateAngleZ = -2.3561945F;
            leftArm.rotateAngleX = 0.0F;
            rightArm.rotateAngleX = 0.0F;
        } else if (abstractillager_illagerarmpose == (flag ? ArmPose.AIMING : ArmPose.CASTING)) {
            leftArm.rotateAngleX = -0.1F + head.rotateAngleX;
            leftArm.rotateAngleY = -1.5707964F + head.rotateAngleY;
            rightArm.rotateAngleY = -0.9424779F + head.rotateAngleY;
            rightArm.rotateAngleX = head.rotateAngleX - 0.4F;
            rightArm.rotateAngleZ = 1.5707964F;
        }

    }

    /**
     * RIGHT returns the rightArm field; every other value, including null, returns leftArm.
     */
    public ModelPart getPart(HandSide arm) {
        Flags.isActive();
        if (arm == HandSide.RIGHT) {
            return rightArm;
        }
        return leftArm;
    }
}

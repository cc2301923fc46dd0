/*
 * Builds a small biped from eleven box parts and poses it in two steps. renderAt reads the
 * entity's state, writes a rest pose and records the chosen pose in armPose. setRotationAngles
 * then reads armPose to add head turning, a bob or sway offset and leg swing, and render only
 * draws. The hat, robe and both ears hang off the head, so render draws seven parts directly. When
 * Flags.isEnabled() is false, renderAt never changes armPose, and renderAt should run before
 * setRotationAngles each frame because leg yaw is added onto the value renderAt resets.
 */
package unnamed;

public class ArmedBipedModel extends ModelBase {
    ModelPart body;
    ModelPart nose;
    ModelPart rightArm;
    ModelPart leftArm;
    ModelPart head;
    ModelPart hat;
    ModelPart rightEar;
    ModelPart leftEar;
    ModelPart robe;
    ModelPart leftLeg;
    ModelPart rightLeg;
    /**
     * Written only by renderAt and read by setRotationAngles; it starts as STANDING and persists
     * between calls, so the last pose renderAt picked stays in force until it picks another.
     */
    private ArmPose2 armPose;

    public ArmedBipedModel() {
        this.armPose = ArmPose2.STANDING;
        this.textureWidth = 32;
        this.textureHeight = 32;
        this.body = new ModelPart(this, 2, 8);
        this.body.addBoxAt(-1.5F, 0.0F, -1.5F, 3, 6, 3);
        this.body.setRotationPoint(0.0F, 16.5F, -3.0F);
        this.nose = new ModelPart(this, 22, 1);
        this.nose.addBoxAt(-1.5F, -1.0F, -1.0F, 3, 4, 1);
        this.nose.setRotationPoint(0.0F, 21.07F, 1.16F);
        this.rightArm = new ModelPart(this, 19, 8);
        this.rightArm.addBoxAt(-0.5F, 0.0F, -1.5F, 1, 5, 3);
        this.rightArm.setRotationPoint(1.5F, 16.94F, -2.76F);
        this.leftArm = new ModelPart(this, 19, 8);
        this.leftArm.addBoxAt(-0.5F, 0.0F, -1.5F, 1, 5, 3);
        this.leftArm.setRotationPoint(-1.5F, 16.94F, -2.76F);
        this.head = new ModelPart(this, 2, 2);
        this.head.addBoxAt(-1.0F, -1.5F, -1.0F, 2, 3, 2);
        this.head.setRotationPoint(0.0F, 15.69F, -2.76F);
        this.hat = new ModelPart(this, 10, 0);
        this.hat.addBoxAt(-1.0F, -0.5F, -2.0F, 2, 1, 4);
        this.hat.setRotationPoint(0.0F, -2.0F, -1.0F);
        this.head.addChild(this.hat);
        this.robe = new ModelPart(this, 11, 7);
        this.robe.addBoxAt(-0.5F, -1.0F, -0.5F, 1, 2, 1);
        this.robe.setRotationPoint(0.0F, -0.5F, -1.5F);
        this.head.addChild(this.robe);
        this.leftEar = new ModelPart(this, 16, 7);
        this.leftEar.addBoxAt(-0.5F, 0.0F, -0.5F, 1, 2, 1);
        this.leftEar.setRotationPoint(0.0F, -1.75F, -2.45F);
        this.head.addChild(this.leftEar);
        this.rightEar = new ModelPart(this, 2, 18);
        this.rightEar.addBoxAt(0.0F, -4.0F, -2.0F, 0, 5, 4);
        this.rightEar.setRotationPoint(0.0F, -2.15F, 0.15F);
        this.head.addChild(this.rightEar);
        this.leftLeg = new ModelPart(this, 14, 18);
        this.leftLeg.addBoxAt(-0.5F, 0.0F, -0.5F, 1, 2, 1);
        this.leftLeg.setRotationPoint(1.0F, 22.0F, -1.05F);
        this.rightLeg = new ModelPart(this, 14, 18);
        this.rightLeg.addBoxAt(-0.5F, 0.0F, -0.5F, 1, 2, 1);
        this.rightLeg.setRotationPoint(-1.0F, 22.0F, -1.05F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Does not call setRotationAngles, so it draws whatever pose the last renderAt and
        // setRotationAngles calls left; the head call also draws its four children.
        this.body.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
        this.nose.render(scale);
        this.head.render(scale);
        this.leftLeg.render(scale);
        this.rightLeg.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        // bob grows with ageInTicks and never wraps: ageInTicks 10 gives bob 3, which adds 3 to
        // each part's rest Y (head 18.69, legs 25.0) in the bob block below.
        boolean flag = Flags.isEnabled();
        float bob = ageInTicks * 0.3F;
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.head.rotateAngleX = headPitch * 0.017453292F;
        this.head.rotateAngleZ = 0.0F;
        // X rotation points are reset on every call because the sway branch shifts them; without
        // this, the last sway offset would stick after the pose changes.
        this.head.rotationPointX = 0.0F;
        this.body.rotationPointX = 0.0F;
        this.nose.rotationPointX = 0.0F;
        this.rightArm.rotationPointX = 1.5F;
        this.leftArm.rotationPointX = -1.5F;
        // without the flag, the flying pose is drawn like the dancing one
        if (!flag || this.armPose != ArmPose2.FLYING) {
            if (flag && this.armPose == ArmPose2.SITTING) {
                return;
            }

            // With the flag on this matches DANCING, with it off FLYING. Head, body, arms and nose
            // all shift by the same tick-driven offsets and the head also rolls, but the legs stay
            // put, and the return skips the bob block.
            if (this.armPose == (flag ? ArmPose2.DANCING : ArmPose2.FLYING)) {
                float swayX = MathUtil2.cos(entity.ticksExisted);
                float swayY = MathUtil2.sin((float) entity.ticksExisted);
                this.head.rotationPointX = swayX;
                this.head.rotationPointY = 15.69F + swayY;
                this.head.rotateAngleY = 0.0F;
                this.head.rotateAngleX = 0.0F;
                this.head.rotateAngleZ = MathUtil2.sin((float) entity.ticksExisted) * 0.4F;
                this.body.rotationPointX = swayX;
                this.body.rotationPointY = 16.5F + swayY;
                this.rightArm.rotateAngleZ = -0.0873F - ageInTicks;
                this.rightArm.rotationPointX = 1.5F + swayX;
                this.rightArm.rotationPointY = 16.94F + swayY;
                this.leftArm.rotateAngleZ = 0.0873F + ageInTicks;
                this.leftArm.rotationPointX = -1.5F + swayX;
                this.leftArm.rotationPointY = 16.94F + swayY;
                this.nose.rotationPointX = swayX;
                this.nose.rotationPointY = 21.07F + swayY;
                return;
            }

            // Added onto the leg yaw renderAt just reset to -0.0299, so repeated calls without a
            // renderAt in between would keep adding; the right leg's phase is offset by pi from
            // the left's.
            this.leftLeg.rotateAngleY += MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.rightLeg.rotateAngleY += MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        }

        // Reached for standing and, with the flag on, for flying, which skips leg swing and keeps
        // the 0.698 leg yaw from renderAt. The same bob goes onto every part's rest height.
        this.head.rotationPointY = 15.69F + bob;
        this.nose.rotateAngleY = 1.015F + MathUtil2.cos(limbSwing * 0.6662F) * 0.3F * limbSwingAmount;
        this.nose.rotationPointY = 21.07F + bob;
        this.body.rotationPointY = 16.5F + bob;
        this.rightArm.rotateAngleZ = -0.0873F - ageInTicks;
        this.rightArm.rotationPointY = 16.94F + bob;
        this.leftArm.rotateAngleZ = 0.0873F + ageInTicks;
        this.leftArm.rotationPointY = 16.94F + bob;
        this.leftLeg.rotationPointY = 22.0F + bob;
        this.rightLeg.rotationPointY = 22.0F + bob;
    }

    @Override
    public void renderAt(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        // The rest values are written before any check, so every path starts from the same leg yaw
        // and leg height.
        this.rightEar.rotateAngleY = -0.2214F;
        this.body.rotateAngleY = 0.4937F;
        this.rightArm.rotateAngleY = -0.6981F;
        this.rightArm.rotateAngleX = -3.1415927F;
        this.leftArm.rotateAngleY = -0.6981F;
        boolean flag = Flags.isEnabled();
        this.leftArm.rotateAngleX = -3.1415927F;
        this.leftLeg.rotateAngleY = -0.0299F;
        this.rightLeg.rotateAngleY = -0.0299F;
        this.leftLeg.rotationPointY = 22.0F;
        this.rightLeg.rotationPointY = 22.0F;
        // With the flag on, non-EntityRegistry entities keep the rest pose. With the flag off every
        // entity keeps it.
        if (flag && !(entity instanceof EntityRegistry)) {
            return;
        }

        if (!flag) {
            return;
        }
        EntityRegistry mob = (EntityRegistry)entity;

        // Dancing is checked first and wins over sitting and flying; it returns before the leg
        // roll reset below, so the 20 degree (0.349 rad) splay stays.
        if (mob.isDancing()) {
            this.leftLeg.rotateAngleZ = -0.34906584F;
            this.rightLeg.rotateAngleZ = 0.34906584F;
            this.armPose = ArmPose2.DANCING;
            return;
        }

        if (mob.isSitting()) {
            // Every upper part drops 1.9 below its rest height (head 15.69 to 17.59, body 16.5 to
            // 18.4, arms 16.94 to 18.84, nose 21.07 to 22.97), matching the +1.9 on the legs,
            // which also turn a further pi/2.
            this.head.rotationPointY = 17.59F;
            this.nose.rotateAngleY = 1.5388988F;
            this.nose.rotationPointY = 22.97F;
            this.body.rotationPointY = 18.4F;
            this.rightArm.rotateAngleZ = -0.0873F;
            this.rightArm.rotationPointY = 18.84F;
            this.leftArm.rotateAngleZ = 0.0873F;
            this.leftArm.rotationPointY = 18.84F;
            this.leftLeg.rotationPointY += 1.9F;
            this.rightLeg.rotationPointY += 1.9F;
            this.leftLeg.rotateAngleY += 1.5707964F;
            this.rightLeg.rotateAngleY += 1.5707964F;
            this.armPose = ArmPose2.SITTING;
        } else if (mob.isFlying()) {
            // Adds 40 degrees (0.698 rad) of leg yaw.
            this.leftLeg.rotateAngleY += 0.6981317F;
            this.rightLeg.rotateAngleY += 0.6981317F;
            this.armPose = ArmPose2.FLYING;
        } else {
            this.armPose = ArmPose2.STANDING;
        }

        // Clears the dancing splay; without it, legs rolled by an earlier dancing call would stay
        // rolled once the mob sits, flies or stands.
        this.leftLeg.rotateAngleZ = 0.0F;
        this.rightLeg.rotateAngleZ = 0.0F;
    }
}

/*
 * Builds a six-part body on a 128 by 128 texture and animates it with a linear triangle wave.
 * render first calls setRotationAngles, which sets head pitch and yaw and opposite leg swings, and
 * then draws the head, body, legs and arms in that order. renderAt sets only the two arms' Y
 * angles. It takes them from an IgnitingMonster's attack timer, else from its flash timer, else
 * from posX and posY. Both paths share triangleWave.
 */
package unnamed;

public class BipedModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart leftArm;
    public ModelPart rightArm;
    public ModelPart leftLeg;
    public ModelPart rightLeg;

    public BipedModel() {
        this(0.0F);
    }

    public BipedModel(float scale) {
        // The default yOffset of -7 shifts the head, body and leg pivots. The arm pivots use a
        // fixed -7 that does not follow yOffset.
        this(scale, -7.0F);
    }

    public BipedModel(float scale, float yOffset) {
        int textureWidth = 128;
        int textureHeight = 128;

        head = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        head.setRotationPoint(0.0F, 0.0F + yOffset, -2.0F);
        head.setTextureOffset(0, 0).addInflatedBox(-4.0F, -12.0F, -5.5F, 8, 10, 8, scale);
        head.setTextureOffset(24, 0).addInflatedBox(-1.0F, -5.0F, -7.5F, 2, 4, 2, scale);

        body = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
        body.setTextureOffset(0, 40).addInflatedBox(-9.0F, -2.0F, -6.0F, 18, 12, 11, scale);
        // The lower body box is inflated by an extra 0.5 on top of scale.
        body.setTextureOffset(0, 70).addInflatedBox(-4.5F, 10.0F, -3.0F, 9, 5, 6, scale + 0.5F);

        leftArm = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        leftArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        leftArm.setTextureOffset(60, 21).addInflatedBox(-13.0F, -2.5F, -3.0F, 4, 30, 6, scale);

        rightArm = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        rightArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        rightArm.setTextureOffset(60, 58).addInflatedBox(9.0F, -2.5F, -3.0F, 4, 30, 6, scale);

        leftLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        leftLeg.setRotationPoint(-4.0F, 18.0F + yOffset, 0.0F);
        leftLeg.setTextureOffset(37, 0).addInflatedBox(-3.5F, -3.0F, -3.0F, 6, 16, 5, scale);

        rightLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        rightLeg.mirrored = true;
        // setTextureOffset returns the part, so this chain sets the texture origin and then the
        // pivot before the box is added on the next line.
        rightLeg.setTextureOffset(60, 0).setRotationPoint(5.0F, 18.0F + yOffset, 0.0F);
        rightLeg.addInflatedBox(-3.5F, -3.0F, -3.0F, 6, 16, 5, scale);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Angles are updated before any part is drawn, so every part in this frame uses them.
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        leftLeg.render(scale);
        rightLeg.render(scale);
        leftArm.render(scale);
        rightArm.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        head.rotateAngleX = headPitch * 0.017453292F;
        head.rotateAngleY = netHeadYaw * 0.017453292F;
        // Both legs use the same wave with opposite signs, so they mirror each other. The peak
        // angle is ±1.5 * limbSwingAmount.
        leftLeg.rotateAngleX = -1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        rightLeg.rotateAngleX = 1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        leftLeg.rotateAngleY = 0.0F;
        rightLeg.rotateAngleY = 0.0F;
    }

    @Override
    public void renderAt(Entity entity, float posX, float posY, float partialTicks) {
        boolean flag = Flags.isDisabled();
        // The cast throws for any entity that is not an IgnitingMonster.
        IgnitingMonster ignitingMonster = (IgnitingMonster) entity;
        int max = ignitingMonster.getAttackTimer();
        if (flag) {
            while (true) {
                max = ignitingMonster.getFlashTimer();
            }
        }

        // A positive attack timer takes priority over the flash timer and gives both arms the same
        // angle, ranging from -3.5 to -0.5. For example, max 5 with partialTicks 0 gives a wave of
        // -1 and an angle of -3.5.
        if (max > 0) {
            leftArm.rotateAngleY = -2.0F + 1.5F * triangleWave((float) max - partialTicks, 10.0F);
            rightArm.rotateAngleY = -2.0F + 1.5F * triangleWave((float) max - partialTicks, 10.0F);
            return;
        }

        max = ignitingMonster.getFlashTimer();

        if (max > 0) {
            // While flashing, the right arm is held at 0 and the left arm stays within 0.025 of
            // -0.8.
            leftArm.rotateAngleY = -0.8F + 0.025F * triangleWave((float) max, 70.0F);
            rightArm.rotateAngleY = 0.0F;
        } else {
            // Otherwise the arms get opposite wave offsets around -0.2, scaled by posY. A posY of
            // 0 zeroes both angles.
            leftArm.rotateAngleY = (-0.2F + 1.5F * triangleWave(posX, 13.0F)) * posY;
            rightArm.rotateAngleY = (-0.2F - 1.5F * triangleWave(posX, 13.0F)) * posY;
        }

    }

    /**
     * Maps value linearly onto [-1, 1] over each period. With period 13, value 0 gives (6.5 -
     * 3.25) / 3.25 = 1, and value 6.5 gives -1. Java's % keeps the sign of a negative value, so
     * value -1 gives about 1.31.
     */
    private float triangleWave(float value, float period) {
    	return (Math.abs(value % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
	}
}

/*
 * Builds a four-legged model of six parts whose vertical pivots all derive from legHeight, so the
 * leg bottoms sit at Y 24; inflation is passed to every box. render first calls setRotationAngles,
 * which converts head pitch and yaw from degrees to radians, lays the body flat and swings the
 * legs in diagonal pairs. It then draws all parts either directly or in the child layout.
 * childYOffset and childZOffset are used only by the child layout.
 */
package unnamed;

/**
 * Basic quadruped model.
 */
public class QuadrupedModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart frontRightLeg;
    public ModelPart frontLeftLeg;
    public ModelPart backRightLeg;
    public ModelPart backLeftLeg;
    protected float childYOffset = 8.0F; // Extra y offset of model when rendered as a child
    protected float childZOffset = 4.0F; // Extra z offset of model when rendered as a child

    /**
     * For legHeight 6, the leg pivots sit at Y 18 so the 6-high legs end at 24, the head pivot at
     * 12 and the body pivot at 11. All four legs share the texture origin (0, 16).
     */
    public QuadrupedModel(int legHeight, float inflation) {
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, inflation);
        this.head.setRotationPoint(0.0F, 18 - legHeight, -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addInflatedBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, inflation);
        this.body.setRotationPoint(0.0F, 17 - legHeight, 2.0F);
        this.frontRightLeg = new ModelPart(this, 0, 16);
        this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflation);
        this.frontRightLeg.setRotationPoint(-3.0F, 24 - legHeight, 7.0F);
        this.frontLeftLeg = new ModelPart(this, 0, 16);
        this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflation);
        this.frontLeftLeg.setRotationPoint(3.0F, 24 - legHeight, 7.0F);
        this.backRightLeg = new ModelPart(this, 0, 16);
        this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflation);
        this.backRightLeg.setRotationPoint(-3.0F, 24 - legHeight, -5.0F);
        this.backLeftLeg = new ModelPart(this, 0, 16);
        this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, inflation);
        this.backLeftLeg.setRotationPoint(3.0F, 24 - legHeight, -5.0F);
    }

    /**
     * Main model render method. In the child form the head is drawn with an
     * extra offset and the body and legs at half scale.
     */
    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        boolean fixed = Flags.c();
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // The child layout is used only when Flags.c() is true and visible is set. Otherwise all
        // six parts are drawn at full size with no extra transforms.
        if (fixed && this.visible) {
            float child = 2.0F;
            GlStateManager.pushMatrix();
            // The head keeps full size but is shifted by 8 and 4 units times scale in Y and Z. The
            // push/pop pair keeps this shift off the other parts.
            GlStateManager.translate(0.0F, this.childYOffset * scale, this.childZOffset * scale);
            this.head.render(scale);
            GlStateManager.popMatrix();
            GlStateManager.pushMatrix();
            GlStateManager.scale(1.0F / child, 1.0F / child, 1.0F / child);
            // This translation applies inside the halved space, so a point at Y 24·scale lands at
            // 0.5·(24+24)·scale = 24·scale. The half-size legs therefore still reach the ground.
            GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.frontRightLeg.render(scale);
            this.frontLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.backLeftLeg.render(scale);
            GlStateManager.popMatrix();
        } else {
            this.head.render(scale);
            this.body.render(scale);
            this.frontRightLeg.render(scale);
            this.frontLeftLeg.render(scale);
            this.backRightLeg.render(scale);
            this.backLeftLeg.render(scale);
        }

    }

    /**
     * Sets model part rotation angles
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        // 0.017453292 is π/180, so a headPitch of 30 degrees becomes about 0.524 rad.
        this.head.rotateAngleX = headPitch * 0.017453292F;
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        // A quarter turn about X lays the 16-high body box horizontal.
        this.body.rotateAngleX = 1.5707964F;
        // Front right and back left share one phase, and the other two are offset by π, so
        // diagonal legs move together. At limbSwingAmount 1 the swing peaks at 1.4 rad, and at 0
        // the legs stay still.
        this.frontRightLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.frontLeftLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.backRightLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.backLeftLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
    }
}

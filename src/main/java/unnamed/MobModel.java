package unnamed;

/**
 * The horse model of the riding animals (MultiTextureLivingRenderer): a long body on four tall legs, a neck leaning
 * forward with the head and two ears on it, and a tail, on a 64x64 texture.
 */
public class MobModel extends ModelBase {
    public ModelPart body;
    public ModelPart neck;
    public ModelPart head;
    public ModelPart tail;
    public ModelPart frontRightLeg;
    public ModelPart frontLeftLeg;
    public ModelPart backRightLeg;
    public ModelPart backLeftLeg;

    public MobModel() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.body = new ModelPart(this, 0, 32);
        this.body.addInflatedBox(-5.0F, -8.0F, -17.0F, 10, 10, 22, 0.05F);
        this.body.setRotationPoint(0.0F, 11.0F, 5.0F);
        // The neck leans forward by 30 degrees; head and ears turn with it.
        this.neck = new ModelPart(this, 0, 35);
        this.neck.addInflatedBox(-2.05F, -6.0F, -2.0F, 4, 12, 7, 0.0F);
        this.neck.setRotationPoint(0.0F, 4.0F, -12.0F);
        this.head = new ModelPart(this, 0, 13);
        this.head.addInflatedBox(-3.0F, -11.0F, -2.0F, 6, 5, 7, 0.0F);
        this.head.setTextureOffset(0, 25).addInflatedBox(-2.0F, -11.0F, -7.0F, 4, 5, 5, 0.0F);
        this.head.setTextureOffset(19, 16).addInflatedBox(0.55F, -13.0F, 4.0F, 2, 3, 1, -0.001F);
        this.head.setTextureOffset(19, 16).addInflatedBox(-2.55F, -13.0F, 4.0F, 2, 3, 1, -0.001F);
        this.neck.addChild(this.head);
        this.tail = new ModelPart(this, 42, 36);
        this.tail.addInflatedBox(-1.5F, 0.0F, 0.0F, 3, 14, 4, 0.0F);
        this.tail.setRotationPoint(0.0F, 4.0F, 14.0F);
        this.frontRightLeg = this.leg(-3.0F, -9.0F);
        this.frontLeftLeg = this.leg(3.0F, -9.0F);
        this.backRightLeg = this.leg(-3.0F, 9.0F);
        this.backLeftLeg = this.leg(3.0F, 9.0F);
    }

    // A leg hangs 11 down from its pivot at y 13, so the hoof reaches the ground at y 24.
    private ModelPart leg(float x, float z) {
        ModelPart leg = new ModelPart(this, 48, 21);
        leg.addInflatedBox(-2.0F, -2.0F, -2.0F, 4, 13, 4, 0.0F);
        leg.setRotationPoint(x, 13.0F, z);
        return leg;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.body.render(scale);
        this.neck.render(scale);
        this.tail.render(scale);
        this.frontRightLeg.render(scale);
        this.frontLeftLeg.render(scale);
        this.backRightLeg.render(scale);
        this.backLeftLeg.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        this.neck.rotateAngleX = 0.5235988F + headPitch * 0.017453292F;
        this.neck.rotateAngleY = netHeadYaw * 0.017453292F;
        // The tail hangs back at 30 degrees and lifts with the gait.
        this.tail.rotateAngleX = 0.5235988F + limbSwingAmount * 0.75F;
        // Diagonal pairs swing together, half a stride apart.
        float swing = MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.frontRightLeg.rotateAngleX = swing;
        this.backLeftLeg.rotateAngleX = swing;
        this.frontLeftLeg.rotateAngleX = -swing;
        this.backRightLeg.rotateAngleX = -swing;
    }
}

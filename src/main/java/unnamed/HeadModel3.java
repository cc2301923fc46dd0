package unnamed;

public class HeadModel3 extends ModelBase {
    public ModelPart head;

    public HeadModel3() {
        // Defaults to texture offset (0, 35) on a 64x64 sheet.
        this(0, 35, 64, 64);
    }

    public HeadModel3(int textureOffsetX, int textureOffsetY, int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        this.head = new ModelPart(this, textureOffsetX, textureOffsetY);
        // The 8x8x8 box sits from -8 to 0 in Y, so the head rests above its pivot.
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Yaw goes to Y and pitch to X, each times pi/180 for radians. Both are set after the base
        // call, so they win over anything it sets.
        this.head.rotateAngleX = headPitch * 0.017453292F;
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
    }
}

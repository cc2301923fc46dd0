package unnamed;

/**
 * Placeholder for the model of the animated head (skull kind 5): its own geometry is not in the
 * project, so it draws the plain 8x8x8 head box that the other heads share, grown by the given
 * amount, turned by the yaw it is given.
 */
public class ModelHead extends ModelBase {
    private final ModelPart head;

    public ModelHead(float inflate) {
        this.textureWidth = 64;
        this.textureHeight = 32;
        this.head = new ModelPart(this, 0, 0);
        // The box spans -4 to 4 in x and z and -8 to 0 in y, so it sits on top of the pivot.
        this.head.addInflatedBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Yaw arrives in degrees; 0.017453292 is π/180, which turns it into radians.
        this.head.rotateAngleY = netHeadYaw * 0.017453292F;
        this.head.render(scale);
    }
}

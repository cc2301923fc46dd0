package unnamed;

/**
 * The small wild cat's model ({@link ScaredCreature}): a slim four-legged body with a small head
 * and a long tail that sways as it walks.
 */
public class ScaredCreatureModel extends QuadrupedModel
{
    private final ModelPart tail;

    public ScaredCreatureModel() {
        super(6, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addBoxAt(-2.5F, -2.0F, -3.0F, 5, 4, 5);
        this.head.setRotationPoint(0.0F, 15.0F, -9.0F);
        this.body = new ModelPart(this, 20, 0);
        this.body.addBoxAt(-2.0F, 3.0F, -8.0F, 4, 16, 6);
        this.body.setRotationPoint(0.0F, 12.0F, -10.0F);
        this.tail = new ModelPart(this, 0, 15);
        this.tail.addBoxAt(-0.5F, 0.0F, 0.0F, 1, 8, 1);
        this.tail.setRotationPoint(0.0F, 15.0F, 8.0F);
        this.tail.rotateAngleX = 0.9F;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.tail.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.tail.rotateAngleZ = MathUtil2.cos(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
    }
}

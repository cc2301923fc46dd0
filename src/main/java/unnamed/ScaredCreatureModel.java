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
        // No file gives the cat's own shapes: it keeps the quadruped's head and body, and the tail
        // is a plain pick hung at the body's back end.
        this.tail = new ModelPart(this, 0, 0);
        this.tail.addBoxAt(-0.5F, 0.0F, 0.0F, 1, 6, 1);
        this.tail.setRotationPoint(0.0F, 11.0F, 8.0F);
        // A tilt of 0.8 rad, about 46 degrees, sets the tail's resting angle.
        this.tail.rotateAngleX = 0.8F;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The tail is drawn after the body, at the same scale.
        this.tail.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // The sway grows with limbSwingAmount, so a still cat's tail hangs straight. At full swing
        // it peaks at 0.5 rad.
        this.tail.rotateAngleZ = MathUtil2.cos(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
    }
}

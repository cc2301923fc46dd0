/*
 * Three stacked boxes on a 64 by 64 texture, animated from a Wolf's interpolated tail angle.
 * setRotationAngles turns that angle into a phase, raises and tilts topLayer from it, and turns
 * core with head yaw and pitch. render draws only middleLayer and topLayer, so core is posed but
 * not drawn there.
 */
package unnamed;

public class TotemModel extends ModelBase {
    public final ModelPart middleLayer;
    public final ModelPart topLayer;
    public ModelPart core;

    public TotemModel() {
        textureHeight = 64;
        textureWidth  = 64;

        topLayer = new ModelPart(this);
        middleLayer = new ModelPart(this);
        core = new ModelPart(this);

        topLayer.setTextureOffset(0, 0).addBoxAt(-8.0F, -16.0F, -8.0F, 16, 12, 16);
        topLayer.setRotationPoint(0.0F, 24.0F, 0.0F);

        middleLayer.setTextureOffset(0, 28).addBoxAt(-8.0F, -8.0F, -8.0F, 16, 8, 16);
        middleLayer.setRotationPoint(0.0F, 24.0F, 0.0F);

        core.setTextureOffset(0, 52).addBoxAt(-3.0F, 0.0F, -3.0F, 6, 6, 6);
        core.setRotationPoint(0.0F, 12.0F, 0.0F);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        boolean flag = Flags.isDisabled();
        // The cast throws for any entity that is not a Wolf.
        Wolf wolf = (Wolf) entity;
        // The fraction of the current tick is recovered as ageInTicks minus the whole ticks the
        // wolf has existed.
        float partialTicks = ageInTicks - wolf.ticksExisted;
        // A tail angle of 0 gives phase π/2 and lift 0. A tail angle of 0.6 gives phase 1.1π,
        // where sin is about -0.309, so lift is about -1.309.
        float phase = (0.5F + wolf.getInterpolatedTailAngle(partialTicks)) * 3.1415927F;
        float lift = -1.0F + MathUtil2.sin(phase);

        float shake = 0.0F;
        // In this branch only the tilt is set, and the pivot and core keep their previous values.
        if (flag) {
            if (phase > 3.1415927F) {
                topLayer.rotateAngleX = lift * lift * lift * lift * 3.1415927F * 0.125F;
            } else {
                topLayer.rotateAngleX = 0.0F;
            }
            return;
        }

        // The shake applies only once the phase passes π, that is, once the tail angle exceeds
        // 0.5.
        if (phase > 3.1415927F) {
            shake = MathUtil2.sin(ageInTicks * 0.1F) * 0.7F;
        }
        // Without shake the pivot Y stays between 8 and 24, following sin(phase).
        topLayer.setRotationPoint(0.0F, 16.0F + MathUtil2.sin(phase) * 8.0F + shake, 0.0F);

        if (wolf.getInterpolatedTailAngle(partialTicks) > 0.3F) {
            // The tilt is lift to the fourth power times π/8, so it is never negative. With lift
            // -1.309 the tilt is about 2.936 * 0.3927 ≈ 1.15.
            topLayer.rotateAngleX = lift * lift * lift * lift * 3.1415927F * 0.125F;
        } else {
            topLayer.rotateAngleX = 0.0F;
        }

        core.rotateAngleY = netHeadYaw * 0.017453292F;
        core.rotateAngleX = headPitch * 0.017453292F;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        middleLayer.render(scale);
        topLayer.render(scale);
    }
}

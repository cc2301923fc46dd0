/*
 * Poses a PlayerModel2 from an ArmorStand's stored rotation for each part rather than from walk or
 * age inputs. The constructors chain down to the protected one. The default scale is 0, the
 * default texture size is 64 by 32, and 0 always goes to PlayerModel2 as the second argument.
 * setRotationAngles reads six rotation triples from the stand and scales each by 0.017453292F
 * (π/180). It then resets the head and leg pivots and finally copies the head's angles onto
 * headwear.
 */
package unnamed;

public class ArmorStandModel extends PlayerModel2 {

    public ArmorStandModel() {
        this(0.0F);
    }

    public ArmorStandModel(float scale) {
        this(scale, 64, 32);
    }

    protected ArmorStandModel(float scale, int textureWidth, int textureHeight) {
        super(scale, 0.0F, textureWidth, textureHeight);
    }

    /**
     * The limbSwing, ageInTicks and other animation parameters are ignored; only the stand's
     * stored rotations matter. Because the pivots are reset on every call, any earlier change to
     * them is undone here.
     */
    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float netHeadYaw, float scale, Entity2 entity) {
        // When the flag is set, anything that is not an ArmorStand is left untouched. When the flag is
        // clear, the cast below throws for any entity that is not an ArmorStand.
        if (Flags.isEnabled() && !(entity instanceof ArmorStand)) {
            return;
        }

        ArmorStand entityarmorstand = (ArmorStand) entity;

        // Each stored component multiplied by π/180 becomes the matching angle. For example, a
        // stored Y of 90 gives 90 * 0.017453292 ≈ 1.5708.
        head.rotateAngleY = 0.017453292F * entityarmorstand.getHeadRotation().getY();
        head.rotateAngleX = 0.017453292F * entityarmorstand.getHeadRotation().getX();
        head.rotateAngleZ = 0.017453292F * entityarmorstand.getHeadRotation().getZ();
        head.setRotationPoint(0.0F, 1.0F, 0.0F);

        body.rotateAngleY = 0.017453292F * entityarmorstand.getBodyRotation().getY();
        body.rotateAngleX = 0.017453292F * entityarmorstand.getBodyRotation().getX();
        body.rotateAngleZ = 0.017453292F * entityarmorstand.getBodyRotation().getZ();

        leftArm.rotateAngleY = 0.017453292F * entityarmorstand.getLeftArmRotation().getY();
        leftArm.rotateAngleX = 0.017453292F * entityarmorstand.getLeftArmRotation().getX();
        leftArm.rotateAngleZ = 0.017453292F * entityarmorstand.getLeftArmRotation().getZ();

        rightArm.rotateAngleY = 0.017453292F * entityarmorstand.getRightArmRotation().getY();
        rightArm.rotateAngleX = 0.017453292F * entityarmorstand.getRightArmRotation().getX();
        rightArm.rotateAngleZ = 0.017453292F * entityarmorstand.getRightArmRotation().getZ();

        leftLeg.rotateAngleY = 0.017453292F * entityarmorstand.getLeftLegRotation().getY();
        leftLeg.rotateAngleX = 0.017453292F * entityarmorstand.getLeftLegRotation().getX();
        leftLeg.rotateAngleZ = 0.017453292F * entityarmorstand.getLeftLegRotation().getZ();
        leftLeg.setRotationPoint(1.9F, 11.0F, 0.0F);

        rightLeg.rotateAngleY = 0.017453292F * entityarmorstand.getRightLegRotation().getY();
        rightLeg.rotateAngleX = 0.017453292F * entityarmorstand.getRightLegRotation().getX();
        rightLeg.rotateAngleZ = 0.017453292F * entityarmorstand.getRightLegRotation().getZ();
        rightLeg.setRotationPoint(-1.9F, 11.0F, 0.0F);

        // This runs last so that headwear receives the head angles set above in this same call.
        copyAngles(head, headwear);
    }
}

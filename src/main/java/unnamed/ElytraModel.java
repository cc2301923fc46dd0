/*
 * Extends the player-style model with two wing panels. The constructor hides the left leg and
 * headwear, swaps in a wider right leg and builds the wings. render draws the wings after the
 * inherited parts, and setRotationAngles poses them after the inherited pose. The entity passed in
 * must be a Horse, since the cast runs before the flag check.
 */
package unnamed;

public class ElytraModel extends PlayerModel2 {
    protected ModelPart leftWing;
    protected ModelPart rightWing;

    public ElytraModel() {
        this(0.0F);
    }

    public ElytraModel(float inflate) {
        super(inflate, 0.0F, 64, 64);
        this.leftLeg.showModel = false;
        this.headwear.showModel = false;
        this.rightLeg = new ModelPart(this, 32, 0);
        this.rightLeg.addInflatedBox(-1.0F, -1.0F, -2.0F, 6, 10, 4, 0.0F);
        this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
        this.rightWing = new ModelPart(this, 0, 32);
        this.rightWing.addBoxAt(-20.0F, 0.0F, 0.0F, 20, 12, 1);
        this.leftWing = new ModelPart(this, 0, 32);
        // The left panel reuses the same texture region mirrored; its box runs from X 0 to 20
        // while the right wing's runs from -20 to 0.
        this.leftWing.mirrored = true;
        this.leftWing.addBoxAt(0.0F, 0.0F, 0.0F, 20, 12, 1);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        this.rightWing.render(scale);
        this.leftWing.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        boolean flag = Flags.isEnabled();
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        Horse horse = (Horse)entity;
        if (!flag) {
            return;
        }

        if (horse.isCharging()) {
            (horse.getPrimaryHand() == HandSide.RIGHT ? this.rightArm : this.leftArm).rotateAngleY = 3.7699115F;
        }

        // Adds pi/5 (36 degrees) on top of the yaw set by the inherited call.
        this.rightLeg.rotateAngleY += 0.62831855F;
        this.rightWing.rotationPointZ = 2.0F;
        this.leftWing.rotationPointZ = 2.0F;
        this.rightWing.rotationPointY = 1.0F;
        this.leftWing.rotationPointY = 1.0F;
        // Wing pitch swings around 0.471 rad (27 degrees) with an amplitude factor of pi × 0.05 at
        // ageInTicks × 0.8; the left wing takes the negated value, so when the cosine term is 0
        // the wings sit at +0.471 and -0.471.
        this.rightWing.rotateAngleX = 0.47123894F + MathUtil2.cos(ageInTicks * 0.8F) * 3.1415927F * 0.05F;
        this.leftWing.rotateAngleX = -this.rightWing.rotateAngleX;
        this.leftWing.rotateAngleZ = -0.47123894F;
        this.leftWing.rotateAngleY = 0.47123894F;
        this.rightWing.rotateAngleY = 0.47123894F;
        this.rightWing.rotateAngleZ = 0.47123894F;
    }

    public int getSegmentCount() {
        return 23;
    }
}

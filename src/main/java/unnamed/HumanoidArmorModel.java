/*
 * Builds a humanoid model with a texture height of 32 when legs is true and 64 otherwise, and
 * poses its arms to reach sideways. With the standard flag and legs set, the constructor builds
 * only head, body and legs, inflating body and legs by an extra 0.1. Otherwise it builds a taller
 * head with a protruding box, a body with an 18-high outer layer, two arms and two legs. Every
 * pivot adds offsetY, so the whole figure shifts vertically. setRotationAngles runs the parent
 * pose, casts the entity to Rideable, and overwrites the arm angles from the inherited scale value
 * and limbSwingAmnt.
 */
package unnamed;

public class HumanoidArmorModel extends PlayerModel2 {

	public HumanoidArmorModel() {

		this(0.0f, 0.0f, false);
	}

	public HumanoidArmorModel(final float size, final float offsetY, final boolean legs) {

		super(size, 0.0f, 64, legs ? 32 : 64);

		final boolean standard = Flags.isStandard();

		if (standard && legs) {

			this.head = new ModelPart(this, 0, 0);
			this.head.addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 8, 8, size);
			this.head.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
			this.body = new ModelPart(this, 16, 16);
			this.body.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
			this.body.addInflatedBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size + 0.1F);
			this.rightLeg = new ModelPart(this, 0, 16);
			this.rightLeg.setRotationPoint(-2.0F, 12.0F + offsetY, 0.0F);
			this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size + 0.1F);
			this.leftLeg = new ModelPart(this, 0, 16);
			this.leftLeg.mirrored = true;
			this.leftLeg.setRotationPoint(2.0F, 12.0F + offsetY, 0.0F);
			this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size + 0.1F);

			return;
		}

		// The parts are built once here.
		do {

			if (!standard) {

				this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
			}

			this.head = new ModelPart(this, 0, 0);
			this.head.setRotationPoint(0.0F, offsetY, 0.0F);
			// The head carries two boxes: an 8x10x8 cube from texture 0,0 and a 2x4x2 box in front
			// from texture 24,0. setTextureOffset selects each texture position before its box is
			// added.
			this.head.setTextureOffset(0, 0).addInflatedBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, size);
			this.head.setTextureOffset(24, 0).addInflatedBox(-1.0F, -3.0F, -6.0F, 2, 4, 2, size);
			this.body = new ModelPart(this, 16, 20);
			this.body.setRotationPoint(0.0F, 0.0F + offsetY, 0.0F);
			this.body.addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, size);
			// A second body box, 18 high and inflated 0.05 more, overlaps the first so it renders
			// just outside it as an outer layer.
			this.body.setTextureOffset(0, 38).addInflatedBox(-4.0F, 0.0F, -3.0F, 8, 18, 6, size + 0.05F);
			this.rightArm = new ModelPart(this, 44, 38);
			this.rightArm.addInflatedBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
			this.rightArm.setRotationPoint(-5.0F, 2.0F + offsetY, 0.0F);
			this.leftArm = new ModelPart(this, 44, 38);
			this.leftArm.mirrored = true;
			this.leftArm.addInflatedBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
			this.leftArm.setRotationPoint(5.0F, 2.0F + offsetY, 0.0F);
			this.rightLeg = new ModelPart(this, 0, 22);
			this.rightLeg.setRotationPoint(-2.0F, 12.0F + offsetY, 0.0F);
			this.rightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
			this.leftLeg = new ModelPart(this, 0, 22);
			this.leftLeg.mirrored = true;
			this.leftLeg.setRotationPoint(2.0F, 12.0F + offsetY, 0.0F);
		} while (false);

		this.leftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
	}

	/**
	 * Sets the model's various rotation angles.
	 */
	@Override
	public void setRotationAngles(final float rotateTime, final float limbSwing, final float limbSwingAmnt, final float yaw, final float pitch, final float renderTicks, final Entity2 entity) {

		super.setRotationAngles(rotateTime, limbSwing, limbSwingAmnt, yaw, pitch, renderTicks, entity);

		final Rideable rideable = (Rideable) entity;
		// swing is sin(scale*pi), which peaks at 1 when scale is 0.5. swingEased first eases scale
		// through 1-(1-scale)^2, so scale 0.5 gives sin(0.75pi), about 0.707.
		final float swing = MathUtil2.sin(this.scale * (float) Math.PI);
		final float swingEased = MathUtil2.sin((1.0F - (1.0F - this.scale) * (1.0F - this.scale)) * (float) Math.PI);
		this.rightArm.rotateAngleZ = 0.0F;
		this.leftArm.rotateAngleZ = 0.0F;
		// The arms tilt in X with opposite signs, so with swing 0 the right arm is -0.1 and the
		// left 0.1.
		this.rightArm.rotateAngleX = -(0.1F - swing * 0.6F);
		this.leftArm.rotateAngleX = 0.1F - swing * 0.6F;
		// Both arms share a base yaw of -pi/1.5 (about -2.094) for large mounts and -pi/2.25
		// (about -1.396) otherwise.
		final float armAngle = -(float) Math.PI / (rideable.isLarge() ? 1.5F : 2.25F);
		this.rightArm.rotateAngleY = armAngle;
		this.leftArm.rotateAngleY = armAngle;
		this.rightArm.rotateAngleY += swing * 1.2F - swingEased * 0.4F;
		this.leftArm.rotateAngleY += swing * 1.2F - swingEased * 0.4F;
		// A slow cosine of limbSwingAmnt adds 0 to 0.1 of roll, positive on the right arm and
		// negative on the left. A sine then adds up to ±0.05 of yaw, mirrored the same way.
		this.rightArm.rotateAngleZ += MathUtil2.cos(limbSwingAmnt * 0.09F) * 0.05F + 0.05F;
		this.leftArm.rotateAngleZ -= MathUtil2.cos(limbSwingAmnt * 0.09F) * 0.05F + 0.05F;
		this.rightArm.rotateAngleY += MathUtil2.sin(limbSwingAmnt * 0.067F) * 0.05F;
		this.leftArm.rotateAngleY -= MathUtil2.sin(limbSwingAmnt * 0.067F) * 0.05F;
	}
}

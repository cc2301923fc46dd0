/*
 * Builds a stand-like biped with thin 2-unit limbs on a 64x64 texture, plus four extra parts: two
 * side bars, a belt and a wide flat skirt. The constructor replaces the inherited parts and
 * creates the extras with the same inflation size. setRotationAngles runs the parent pose first,
 * then casts the entity to ArmorStand to set arm and skirt visibility and the extras' angles.
 * render draws the parent parts, then the extras inside a pushed matrix whose scale or lift
 * depends on Flags.isStandard(), visibility and sneaking. renderArm forces the chosen arm visible
 * for one parent call and then restores its flag.
 */
package unnamed;

public class ArmedBipedModel2 extends ArmorStandModel {
	
	public ModelPart leftArm2;
	public ModelPart rightArm2;
	public ModelPart belt;
	public ModelPart skirt;

	public ArmedBipedModel2() {

		// Zero inflation keeps every box at exactly its listed dimensions.
		this(0.0f);
	}

	public ArmedBipedModel2(final float size) {

		// Every box below passes size as its inflation, so all parts grow together.
		super(size, 64, 64);

		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-1.0F, -7.0F, -1.0F, 2, 7, 2, size);
		this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.body = new ModelPart(this, 0, 26);
		this.body.addInflatedBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, size);
		this.body.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.rightArm = new ModelPart(this, 24, 0);
		this.rightArm.addInflatedBox(-2.0F, -2.0F, -1.0F, 2, 12, 2, size);
		this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
		// The left arm has the right arm's box size but starts at x 0 instead of -2, and it is
		// mirrored so its texture flips. Its pivot mirrors the right arm's at x +5.
		this.leftArm = new ModelPart(this, 32, 16);
		this.leftArm.mirrored = true;
		this.leftArm.addInflatedBox(0.0F, -2.0F, -1.0F, 2, 12, 2, size);
		this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
		this.rightLeg = new ModelPart(this, 8, 0);
		this.rightLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, size);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		this.leftLeg = new ModelPart(this, 40, 16);
		this.leftLeg.mirrored = true;
		this.leftLeg.addInflatedBox(-1.0F, 0.0F, -1.0F, 2, 11, 2, size);
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		// The extra parts pivot at the origin, so their box offsets place them directly in model
		// space and body rotation turns them about the model root.
		this.leftArm2 = new ModelPart(this, 16, 0);
		this.leftArm2.addInflatedBox(-3.0F, 3.0F, -1.0F, 2, 7, 2, size);
		this.leftArm2.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.leftArm2.showModel = true;
		this.rightArm2 = new ModelPart(this, 48, 16);
		this.rightArm2.addInflatedBox(1.0F, 3.0F, -1.0F, 2, 7, 2, size);
		this.rightArm2.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.belt = new ModelPart(this, 0, 48);
		this.belt.addInflatedBox(-4.0F, 10.0F, -1.0F, 8, 2, 2, size);
		this.belt.setRotationPoint(0.0F, 0.0F, 0.0F);
		this.skirt = new ModelPart(this, 0, 32);
		this.skirt.addInflatedBox(-6.0F, 11.0F, -6.0F, 12, 1, 12, size);
		// With the pivot at y 12 and the box at y 11, the 1-thick slab spans y 23 to 24 and
		// pitches about y 12.
		this.skirt.setRotationPoint(0.0F, 12.0F, 0.0F);
		// The inherited headwear overlay is hidden, so only the thin head box draws.
		this.headwear.showModel = false;
	}

	/**
	 * Sets the model's various rotation angles.
	 */
	@Override
	public void setRotationAngles(final float rotateTime, final float limbSwing, final float limbSwingAmnt, final float yaw, final float pitch, final float renderTicks, final Entity2 entity) {

		super.setRotationAngles(rotateTime, limbSwing, limbSwingAmnt, yaw, pitch, renderTicks, entity);

		final boolean standard = Flags.isStandard();

		// Under the standard flag only ArmorStand entities get the pose below; without it every entity is
		// cast and must be an ArmorStand.
		if (standard && !(entity instanceof ArmorStand)) {

			return;
		}

		final ArmorStand bat = (ArmorStand) entity;

		// Arm visibility follows the stand's show-arms setting on every call.
		this.leftArm.showModel = bat.getShowArms();
		this.rightArm.showModel = bat.getShowArms();
		// XOR inverts the no-base-plate state when the flag is set, so the skirt (the base plate)
		// shows for a stand with a plate under the standard flag and for one without it otherwise.
		this.skirt.showModel = bat.hasNoBasePlate() ^ standard;
		// Leg pivots are reset on each call to the constructor values, replacing whatever the
		// parent pose set.
		this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
		this.rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
		// Body rotation is in degrees, and multiplying by pi/180 gives radians, so 90 becomes
		// about 1.5708. Bars and belt take the same three angles, so they turn as one unit.
		this.leftArm2.rotateAngleY = (float) Math.PI / 180f * bat.getBodyRotation().getY();
		this.leftArm2.rotateAngleX = (float) Math.PI / 180f * bat.getBodyRotation().getX();
		this.leftArm2.rotateAngleZ = (float) Math.PI / 180f * bat.getBodyRotation().getZ();
		this.rightArm2.rotateAngleY = (float) Math.PI / 180f * bat.getBodyRotation().getY();
		this.rightArm2.rotateAngleX = (float) Math.PI / 180f * bat.getBodyRotation().getX();
		this.rightArm2.rotateAngleZ = (float) Math.PI / 180f * bat.getBodyRotation().getZ();
		this.belt.rotateAngleY = (float) Math.PI / 180f * bat.getBodyRotation().getY();
		this.belt.rotateAngleX = (float) Math.PI / 180f * bat.getBodyRotation().getX();
		this.belt.rotateAngleZ = (float) Math.PI / 180f * bat.getBodyRotation().getZ();
		this.skirt.rotateAngleY = 0.0f;
		// The skirt only pitches, opposite to the entity's pitch, with yaw and roll held at zero.
		this.skirt.rotateAngleX = (float) Math.PI / 180f * -entity.rotationPitch;
		this.skirt.rotateAngleZ = 0.0f;
	}

	@Override
	public void render(final Entity2 entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {

		// Parent parts draw first, and the extras follow in their own matrix.
		super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		
		final boolean standard = Flags.isStandard();
		
		// Push and pop bracket the scale and translate, so rendering after this call keeps the
		// caller's transform.
		GlStateManager.pushMatrix();

		if (standard && this.visible) {

			// The scale is halved first, so the later translate of 24*scale is also halved. For
			// example, scale 0.0625 gives a translate of 1.5 units.
			GlStateManager.scale(0.5F, 0.5F, 0.5F);
			GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
			this.leftArm2.render(scale);
			this.rightArm2.render(scale);
			this.belt.render(scale);
			this.skirt.render(scale);
		}
		else {

			// With the flag the lift depends on sneaking, without it on visibility.
			if (standard ? entity.isSneaking() : this.visible) {

				GlStateManager.translate(0.0F, 0.2F, 0.0F);
			}

			this.leftArm2.render(scale);
			this.rightArm2.render(scale);
			this.belt.render(scale);
			this.skirt.render(scale);
		}

		GlStateManager.popMatrix();
	}

	@Override
	public void renderArm(final float scale, final HandSide side) {

		final ModelPart modelrenderer = this.getArmModel(side);
		final boolean showModel = modelrenderer.showModel;
		// The arm is forced visible for the parent call even when the stand hides its arms, and
		// its previous flag is put back afterwards.
		modelrenderer.showModel = true;
		super.renderArm(scale, side);
		modelrenderer.showModel = showModel;
	}
}

/*
 * Builds a jointed model with a head carrying two mirrored side boxes and a body carrying two
 * arms, each arm with a forearm child. Child parts inherit their parent's transforms.
 * setRotationAngles chooses a hanging pose or a flapping pose and writes the angles that render
 * then draws through the head and body roots.
 */
package unnamed;

public class SkeletonModel extends ModelBase
{
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart leftArm;
	private final ModelPart rightArm;
	private final ModelPart leftForearm;
	private final ModelPart rightForearm;
	
	public SkeletonModel()
	{
		this.textureWidth = 64;
		this.textureHeight = 64;
		this.head = new ModelPart(this, 0, 0);
		this.head.addBoxAt(-3.0F, -3.0F, -3.0F, 6, 6, 6);
		
		ModelPart left;
		(left = new ModelPart(this, 24, 0)).addBoxAt(-4.0F, -6.0F, -2.0F, 3, 4, 1);
		// Added as a child, this box moves and rotates with the head.
		this.head.addChild(left);
		
		ModelPart right;
		(right = new ModelPart(this, 24, 0)).mirrored = true;
		right.addBoxAt(1.0F, -6.0F, -2.0F, 3, 4, 1);
		this.head.addChild(right);
		this.body = new ModelPart(this, 0, 16);
		this.body.addBoxAt(-3.0F, 4.0F, -3.0F, 6, 12, 6);
		this.body.setTextureOffset(0, 34).addBoxAt(-5.0F, 16.0F, 0.0F, 10, 6, 1);
		this.leftArm = new ModelPart(this, 42, 0);
		this.leftArm.addBoxAt(-12.0F, 1.0F, 1.5F, 10, 16, 1);
		this.leftForearm = new ModelPart(this, 24, 16);
		this.leftForearm.setRotationPoint(-12.0F, 1.0F, 1.5F);
		this.leftForearm.addBoxAt(-8.0F, 1.0F, 0.0F, 8, 12, 1);
		this.rightArm = new ModelPart(this, 42, 0);
		this.rightArm.mirrored = true;
		this.rightArm.addBoxAt(2.0F, 1.0F, 1.5F, 10, 16, 1);
		this.rightForearm = new ModelPart(this, 24, 16);
		this.rightForearm.mirrored = true;
		this.rightForearm.setRotationPoint(12.0F, 1.0F, 1.5F);
		this.rightForearm.addBoxAt(0.0F, 1.0F, 0.0F, 8, 12, 1);
		this.body.addChild(this.leftArm);
		this.body.addChild(this.rightArm);
		// Each forearm is a child of its arm, so its rotation adds to the arm's.
		this.leftArm.addChild(this.leftForearm);
		this.rightArm.addChild(this.rightForearm);
	}
	
	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale)
	{
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headPitch, headYaw, scale, entity);
		this.head.render(scale);
		this.body.render(scale);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale, Entity2 entity)
	{
		boolean enabled = Flags.enabled();
		ModelPart forearm = null;
		float forearmAngle = 0.0F;
		
		// The nested if casts to Bat only when enabled is true.
		if (enabled) if (((Bat)entity).getIsBatHanging())
		{
			this.head.rotateAngleY = headYaw * 0.017453292F;
			// The head is flipped by pi about X and Z so it hangs upside down while still
			// following pitch and yaw.
			this.head.rotateAngleX = 3.1415927F - headPitch * 0.017453292F;
			this.head.rotateAngleZ = 3.1415927F;
			this.head.setRotationPoint(0.0F, -2.0F, 0.0F);
			this.leftArm.setRotationPoint(-3.0F, 0.0F, 3.0F);
			this.rightArm.setRotationPoint(3.0F, 0.0F, 3.0F);
			this.body.rotateAngleY = 3.1415927F;
			this.leftArm.rotateAngleY = -0.15707964F;
			this.leftArm.rotateAngleX = -1.2566371F;
			this.leftForearm.rotateAngleX = -1.7278761F;
			this.rightArm.rotateAngleY = this.leftArm.rotateAngleY;
			// The right arm mirrors the left: same yaw, negated pitch, and the right forearm gets
			// the negated left-forearm angle.
			this.rightArm.rotateAngleX = -this.leftArm.rotateAngleX;
			forearm = this.rightForearm;
			forearmAngle = -this.leftForearm.rotateAngleX;
			forearm.rotateAngleX = forearmAngle;
			return;
		}
		
		// this loop body runs once
		do
		{
			if (!enabled)
			{
				forearm = this.rightForearm;
				// This runs before the left arm is updated, so it reads the arm angle left by the
				// previous call.
				forearmAngle = -this.leftArm.rotateAngleX * 0.5F;
				forearm.rotateAngleX = forearmAngle;
			}
			
			this.head.rotateAngleY = headYaw * 0.017453292F;
			this.head.rotateAngleX = headPitch * 0.017453292F;
			this.head.rotateAngleZ = 0.0F;
			this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.leftArm.setRotationPoint(0.0F, 0.0F, 0.0F);
			this.rightArm.setRotationPoint(0.0F, 0.0F, 0.0F);
			// 0.7853982 is pi/4; body yaw sways by 0.15 around it.
			this.body.rotateAngleY = 0.7853982F + MathUtil2.cos(ageInTicks * 0.1F) * 0.15F;
			this.body.rotateAngleX = 0.0F;
			// The arm pitch swings between -pi/4 and pi/4, and each forearm bends by half its
			// arm's angle.
			this.leftArm.rotateAngleX = MathUtil2.cos(ageInTicks * 1.3F) * 3.1415927F * 0.25F;
			this.rightArm.rotateAngleX = -this.leftArm.rotateAngleX;
			this.leftForearm.rotateAngleX = this.leftArm.rotateAngleX * 0.5F;
			forearm = this.rightForearm;
			forearmAngle = -this.leftArm.rotateAngleX * 0.5F;
		}
		while (false);
		
		forearm.rotateAngleX = forearmAngle;
	}
}

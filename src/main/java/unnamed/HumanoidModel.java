/*
 * Builds a small biped whose head, hat and nose turn together, with a body tipped flat, swinging
 * legs and arms that spin about Z. setRotationAngles must run before drawing, because render reads
 * only the angles it leaves in the parts. render then chooses among three layouts by the enabled
 * flag and the visible field.
 */
package unnamed;

public class HumanoidModel extends ModelBase
{
	public ModelPart head;
	public ModelPart body;
	public ModelPart leftLeg;
	public ModelPart rightLeg;
	public ModelPart leftArm;
	public ModelPart rightArm;
	public ModelPart hat;
	public ModelPart nose;
	
	public HumanoidModel()
	{
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F);
		this.head.setRotationPoint(0.0F, 15.0F, -4.0F);
		this.hat = new ModelPart(this, 14, 0);
		this.hat.addInflatedBox(-2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F);
		this.hat.setRotationPoint(0.0F, 15.0F, -4.0F);
		this.nose = new ModelPart(this, 14, 4);
		this.nose.addInflatedBox(-1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F);
		this.nose.setRotationPoint(0.0F, 15.0F, -4.0F);
		this.body = new ModelPart(this, 0, 9);
		this.body.addInflatedBox(-3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F);
		this.body.setRotationPoint(0.0F, 16.0F, 0.0F);
		this.leftLeg = new ModelPart(this, 26, 0);
		this.leftLeg.addBoxAt(-1.0F, 0.0F, -3.0F, 3, 5, 3);
		this.leftLeg.setRotationPoint(-2.0F, 19.0F, 1.0F);
		this.rightLeg = new ModelPart(this, 26, 0);
		this.rightLeg.addBoxAt(-1.0F, 0.0F, -3.0F, 3, 5, 3);
		this.rightLeg.setRotationPoint(1.0F, 19.0F, 1.0F);
		this.leftArm = new ModelPart(this, 24, 13);
		this.leftArm.addBoxAt(0.0F, 0.0F, -3.0F, 1, 4, 6);
		this.leftArm.setRotationPoint(-4.0F, 13.0F, 0.0F);
		this.rightArm = new ModelPart(this, 24, 13);
		this.rightArm.addBoxAt(-1.0F, 0.0F, -3.0F, 1, 4, 6);
		this.rightArm.setRotationPoint(4.0F, 13.0F, 0.0F);
	}
	
	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale)
	{
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
		boolean enabled = Flags.enabled();
		
		if (enabled)
		{
			if (this.visible)
			{
				GlStateManager.pushMatrix();
				// The head group is moved down 5 and back 2 units at full size, while the rest is
				// halved and lifted 24 units; a visible model returns here.
				GlStateManager.translate(0.0F, 5.0F * scale, 2.0F * scale);
				this.head.render(scale);
				this.hat.render(scale);
				this.nose.render(scale);
				GlStateManager.popMatrix();
				GlStateManager.pushMatrix();
				GlStateManager.scale(0.5F, 0.5F, 0.5F);
				GlStateManager.translate(0.0F, 24.0F * scale, 0.0F);
				this.body.render(scale);
				this.leftLeg.render(scale);
				this.rightLeg.render(scale);
				this.leftArm.render(scale);
				this.rightArm.render(scale);
				GlStateManager.popMatrix();
				return;
			}
			
			// For an invisible model, every part except rightArm is drawn unscaled, and rightArm
			// is then drawn below.
			this.head.render(scale);
			this.hat.render(scale);
			this.nose.render(scale);
			this.body.render(scale);
			this.leftLeg.render(scale);
			this.rightLeg.render(scale);
			this.leftArm.render(scale);
		}
		
		this.rightArm.render(scale);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity2 entity)
	{
		// 0.017453292 is pi/180, which converts degrees to radians; for example, a 90-degree yaw
		// becomes about 1.5708.
		this.head.rotateAngleY = headYaw * 0.017453292F;
		this.head.rotateAngleX = headPitch * 0.017453292F;
		// Hat and nose copy the head angles so the three parts stay aligned as one unit.
		this.hat.rotateAngleY = this.head.rotateAngleY;
		this.hat.rotateAngleX = this.head.rotateAngleX;
		this.nose.rotateAngleY = this.head.rotateAngleY;
		this.nose.rotateAngleX = this.head.rotateAngleX;
		// pi/2, a quarter turn of the body about X.
		this.body.rotateAngleX = 1.5707964F;
		this.leftLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// Adding pi puts the right leg half a turn out of phase with the left leg; a
		// limbSwingAmount of zero holds both legs at angle 0.
		this.rightLeg.rotateAngleX = MathUtil2.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		// The age value is used directly as radians, so the arms keep spinning and the angle grows
		// without bound; the right arm turns the opposite way.
		this.leftArm.rotateAngleZ = ageInTicks;
		this.rightArm.rotateAngleZ = -ageInTicks;
	}
}

/*
 * Builds a four-legged model with a multi-box head, a body, four legs and two extra parts named
 * ears, and draws it in one of three ways. The constructor places every part and then nudges the
 * leg pivots. render casts the entity to read its child and chest state, refreshes angles, then
 * either draws the parts unscaled or draws head, body and legs each under its own scale and
 * translation. The ears are drawn last, outside every pushed matrix.
 */
package unnamed;

public class HorseModel extends QuadrupedModel
{
	private final ModelPart leftEar;
	private final ModelPart rightEar;
	
	public HorseModel(float inflate)
	{
		super(15, inflate);
		this.textureWidth = 128;
		this.textureHeight = 64;
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-2.0F, -14.0F, -10.0F, 4, 4, 9, inflate);
		this.head.setRotationPoint(0.0F, 7.0F, -6.0F);
		// The extra boxes are added to the head part itself, so they share its pivot and rotation.
		this.head.setTextureOffset(0, 14).addInflatedBox(-4.0F, -16.0F, -6.0F, 8, 18, 6, inflate);
		this.head.setTextureOffset(17, 0).addInflatedBox(-4.0F, -19.0F, -4.0F, 3, 3, 2, inflate);
		this.head.setTextureOffset(17, 0).addInflatedBox(1.0F, -19.0F, -4.0F, 3, 3, 2, inflate);
		this.body = new ModelPart(this, 29, 0);
		this.body.addInflatedBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, inflate);
		this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
		this.leftEar = new ModelPart(this, 45, 28);
		this.leftEar.addInflatedBox(-3.0F, 0.0F, 0.0F, 8, 8, 3, inflate);
		this.leftEar.setRotationPoint(-8.5F, 3.0F, 3.0F);
		// A quarter turn about X tips the 8-by-8-by-3 box so that its 8-deep side points down.
		this.leftEar.rotateAngleX = 1.5707964F;
		this.rightEar = new ModelPart(this, 45, 41);
		this.rightEar.addInflatedBox(-3.0F, 0.0F, 0.0F, 8, 8, 3, inflate);
		this.rightEar.setRotationPoint(5.5F, 3.0F, 3.0F);
		this.rightEar.rotateAngleX = 1.5707964F;
		int legWidth = 4;
		int legHeight = 14;
		this.frontRightLeg = new ModelPart(this, 29, 29);
		this.frontRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 14, 4, inflate);
		this.frontRightLeg.setRotationPoint(-2.5F, 10.0F, 6.0F);
		this.frontLeftLeg = new ModelPart(this, 29, 29);
		this.frontLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 14, 4, inflate);
		this.frontLeftLeg.setRotationPoint(2.5F, 10.0F, 6.0F);
		this.backRightLeg = new ModelPart(this, 29, 29);
		this.backRightLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 14, 4, inflate);
		this.backRightLeg.setRotationPoint(-2.5F, 10.0F, -4.0F);
		this.backLeftLeg = new ModelPart(this, 29, 29);
		this.backLeftLeg.addInflatedBox(-2.0F, 0.0F, -2.0F, 4, 14, 4, inflate);
		this.backLeftLeg.setRotationPoint(2.5F, 10.0F, -4.0F);
		// These nudges move the front legs to x = -3.5 and 3.5 and the back legs to x = -3.5 and
		// 3.5 at z = -5; the two += 0.0F lines leave the values unchanged.
		--this.frontRightLeg.rotationPointX;
		++this.frontLeftLeg.rotationPointX;
		this.frontRightLeg.rotationPointZ += 0.0F;
		this.frontLeftLeg.rotationPointZ += 0.0F;
		--this.backRightLeg.rotationPointX;
		++this.backLeftLeg.rotationPointX;
		--this.backRightLeg.rotationPointZ;
		--this.backLeftLeg.rotationPointZ;
		this.childZOffset += 2.0F;
	}
	
	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale)
	{
		// A ClassCastException is thrown if the entity is not a FuelSource.
		FuelSource mob = (FuelSource)entity;
		boolean stopEarly = Flags.stopEarly();
		boolean showEars = mob.isChild();
		
		// When stopEarly is false, the ears show only for a non-child with a chest; for example,
		// isChild false and hasChest true gives true. When stopEarly is true, the value stays
		// equal to isChild.
		if (!stopEarly) showEars = !showEars && mob.hasChest();
		
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headPitch, headYaw, scale, entity);
		
		// The single | evaluates both flags. With stopEarly set, only backLeftLeg is drawn; with
		// an invisible model, all six parts are drawn at full size.
		if (stopEarly | !this.visible)
		{
			if (!stopEarly)
			{
				this.head.render(scale);
				this.body.render(scale);
				this.frontRightLeg.render(scale);
				this.frontLeftLeg.render(scale);
				this.backRightLeg.render(scale);
			}
			
			this.backLeftLeg.render(scale);
		}
		else
		{
			float childScale = 2.0F;
			GlStateManager.pushMatrix();
			GlStateManager.translate(0.0F, this.childYOffset * scale, this.childZOffset * scale);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			float headScale = 0.7F;
			// Each group gets its own push/pop so the scales never compound; 0.71428573 is 1/1.4,
			// and y shrinks more than x or z.
			GlStateManager.scale(0.71428573F, 0.64935064F, 0.7936508F);
			GlStateManager.translate(0.0F, 21.0F * scale, 0.22F);
			this.head.render(scale);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			float bodyScale = 1.1F;
			GlStateManager.scale(0.625F, 0.45454544F, 0.45454544F);
			GlStateManager.translate(0.0F, 33.0F * scale, 0.0F);
			this.body.render(scale);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			// The legs get the smallest factors, for example 0.41322312 = 1/2.42, with the same
			// 33-unit lift as the body.
			GlStateManager.scale(0.45454544F, 0.41322312F, 0.45454544F);
			GlStateManager.translate(0.0F, 33.0F * scale, 0.0F);
			this.frontRightLeg.render(scale);
			this.frontLeftLeg.render(scale);
			this.backRightLeg.render(scale);
			this.backLeftLeg.render(scale);
			GlStateManager.popMatrix();
		}
		
		// The ears are drawn after every pop, so none of the group scales apply to them.
		if (showEars)
		{
			this.leftEar.render(scale);
			this.rightEar.render(scale);
		}
	}
}

/*
 * Builds a quadruped with its own head and body boxes, whose head height and pitch come from a
 * sheep entity. renderAt reads both values for the partial tick, storing the pitch in headAngle,
 * and setRotationAngles writes that pitch after the superclass has posed the parts. renderAt must
 * therefore run before setRotationAngles in the same frame, or the pitch from the previous call is
 * used, which starts at 0.
 */
package unnamed;

public class PigModel2 extends QuadrupedModel
{
	private float headAngle;
	
	public PigModel2()
	{
		super(12, 0.0F);
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
		this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
		this.body = new ModelPart(this, 28, 8);
		this.body.addInflatedBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
		this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
	}
	
	@Override
	public void renderAt(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		super.renderAt(entity, limbSwing, limbSwingAmount, partialTicks);
		// For example, a head rotation point of 1 from the entity puts the pivot at 6 + 9 = 15.
		this.head.rotationPointY = 6.0F + ((EntitySheep)entity).getHeadRotationPointY(partialTicks) * 9.0F;
		this.headAngle = ((EntitySheep)entity).getHeadRotationAngle(partialTicks);
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale, Entity2 entity)
	{
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headPitch, headYaw, scale, entity);
		// Overrides the head pitch the superclass just set.
		this.head.rotateAngleX = this.headAngle;
	}
}

/*
 * Builds a model of one 16-unit cube and nine thin vertical rods laid out on a 3-by-3 grid, then
 * animates and draws them. The constructor fixes all geometry, including rod lengths.
 * setRotationAngles turns each rod about Y from the age value, and render calls it first so the
 * angles are current before the core and then the rods are drawn inside one pushed matrix.
 */
package unnamed;

import java.util.Random;

public class BlazeModel extends ModelBase
{
	ModelPart core;
	ModelPart[] rods;
	
	public BlazeModel()
	{
		boolean enabled = Flags.enabled();
		this.rods = new ModelPart[9];
		int offset = -16;
		this.core = new ModelPart(this, 0, 0);
		this.core.addBoxAt(-8.0F, -8.0F, -8.0F, 16, 16, 16);
		this.core.rotationPointY += 8.0F;
		// The fixed seed gives every instance the same sequence, so rod lengths are identical
		// across models; nextInt(7)+8 yields lengths from 8 to 14.
		Random random = new Random(1660L);
		
		for (int index = 0; index < this.rods.length; ++index)
		{
			this.rods[index] = new ModelPart(this, 0, 0);
			// index/3 is integer division, so the row is 0 to 2 and odd rows shift half a column;
			// for index 4, 4%3=1 and 4/3%2=1, giving (1-0.5+0.25)-1 = -0.25 and, after the *5
			// below, rotationPointX -1.25.
			float x = (index % 3 - index / 3 % 2 * 0.5F + 0.25F) / 2.0F * 2.0F - 1.0F;
			// Rows 0, 1 and 2 map to z of -5, 0 and 5.
			float z = (index / 3 / 2.0F * 2.0F - 1.0F) * 5.0F;
			int length = random.nextInt(7) + 8;
			this.rods[index].addBoxAt(-1.0F, 0.0F, -1.0F, 2, length, 2);
			this.rods[index].rotationPointX = x * 5.0F;
			this.rods[index].rotationPointZ = z;
			this.rods[index].rotationPointY = 15.0F;
			if (!enabled) break;
		}
	}
	
	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale, Entity2 entity)
	{
		boolean stopEarly = Flags.stopEarly();
		
		for (int index = 0; index < this.rods.length; ++index)
		{
			// Adding index to the phase offsets each rod by one unit, so neighbouring rods do not
			// turn in step.
			this.rods[index].rotateAngleY = 0.2F * MathUtil2.sin(ageInTicks * 0.3F + index) + 0.4F;
			if (stopEarly) break;
		}
	}
	
	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale)
	{
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headPitch, headYaw, scale, entity);
		GlStateManager.pushMatrix();
		// This lift is not multiplied by scale, unlike the part geometry drawn under it.
		GlStateManager.translate(0.0F, 0.6F, 0.0F);
		boolean stopEarly = Flags.stopEarly();
		this.core.render(scale);
		ModelPart[] parts = this.rods;
		int count = parts.length;
		
		for (int index = 0; index < count; ++index)
		{
			ModelPart rod = parts[index];
			rod.render(scale);
			// leaves without popping the matrix
			if (stopEarly) return;
		}
		
		GlStateManager.popMatrix();
	}
}

/*
 * Builds a stack of eight one-unit slices plus a small inner cube, and spreads the slices apart by
 * an interpolated squish value. renderAt sets each slice's vertical offset, and render draws the
 * cube followed by the slices.
 */
package unnamed;

public class SegmentedTailModel extends ModelBase
{
	ModelPart[] segments;
	ModelPart head;
	
	public SegmentedTailModel()
	{
		boolean enabled = Flags.enabled();
		this.segments = new ModelPart[8];
		
		for (int index = 0; index < this.segments.length; ++index)
		{
			if (!enabled) return;
			
			int textureX = 0;
			// By default, the texture row equals the slice index.
			int textureY = index;
			
			// segments 2 and 3 take their texture from another region
			if (textureY == 2)
			{
				textureX = 24;
				textureY = 10;
			}
			
			if (textureY == 3)
			{
				textureX = 24;
				textureY = 19;
			}
			
			segments[index] = new ModelPart(this, textureX, textureY);
			// The slices stack from y = 16 to y = 24, each 8 by 1 by 8.
			segments[index].addBoxAt(-4.0F, 16 + index, -4.0F, 8, 1, 8);
		}
		
		head = new ModelPart(this, 0, 16);
		head.addBoxAt(-2.0F, 18.0F, -2.0F, 4, 4, 4);
	}
	
	@Override
	public void renderAt(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks)
	{
		AggressiveMob mob = (AggressiveMob)entity;
		boolean enabled = Flags.enabled();
		// The value is blended linearly between the previous and current squish; for example, old
		// 0, new 1 and partialTicks 0.5 give 0.5.
		float squish = mob.oSquish + (mob.squish - mob.oSquish) * partialTicks;
		
		if (enabled) if (squish < 0.0F) squish = 0.0F;
		
		for (int index = 0; index < this.segments.length; ++index)
		{
			// Slice 4 stays in place, and the others move in proportion to their distance from it;
			// with squish 1, slice 0 moves by -6.8 and slice 7 by +5.1.
			this.segments[index].rotationPointY = -(4 - index) * squish * 1.7F;
			if (!enabled) break;
		}
	}
	
	@Override
	public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headPitch, float headYaw, float scale)
	{
		boolean stopEarly = Flags.stopEarly();
		this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headPitch, headYaw, scale, entity);
		
		this.head.render(scale);
		ModelPart[] parts = this.segments;
		int count = parts.length;
		
		for (int index = 0; index < count; ++index)
		{
			ModelPart part = parts[index];
			part.render(scale);
			if (stopEarly) break;
		}
	}
}

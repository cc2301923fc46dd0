/*
 * Defines a flat plate and a thin stick, which renderParts draws at a fixed scale.
 */
package unnamed;

public class ShieldModel2 extends ModelBase
{
	/**
	 * The field initializer runs before the constructor body, so plate already exists when its box
	 * is added.
	 */
	public ModelPart plate = new ModelPart(this, 0, 0);
	public ModelPart stick;
	
	public ShieldModel2()
	{
		this.plate.addInflatedBox(-12.0F, -14.0F, -1.0F, 24, 12, 2, 0.0F);
		this.stick = new ModelPart(this, 0, 14);
		this.stick.addInflatedBox(-1.0F, -2.0F, -1.0F, 2, 14, 2, 0.0F);
	}
	
	public void renderParts()
	{
		// 0.0625 is 1/16, a fixed scale that ignores any caller's value.
		this.plate.render(0.0625F);
		this.stick.render(0.0625F);
	}
}

package unnamed;

public class WolfModel extends QuadrupedModel {

	/** Amount to tilt the head */
	private float headTilt;
	
	public WolfModel() {
		// The QuadrupedModel base runs first; each part below replaces the one it set up.
		super(12, 0F);
		
		// Head Model:
		this.head = new ModelPart(this, 0, 0);
		this.head.addInflatedBox(-3F, -4F, -4F, 6, 6, 6, 0.6F);
		this.head.setRotationPoint(0F, 6F, -8F);
		
		// Body Model:
		this.body = new ModelPart(this, 28, 8);
		this.body.addInflatedBox(-4F, -10F, -7F, 8, 16, 6, 1.75F);
		this.body.setRotationPoint(0F, 5F, 2F);
		
		// Just for Readability:
		float X = 0.5F;
		
		// Left & Right Hind Leg Model:
		this.backRightLeg = new ModelPart(this, 0, 16);
		// All four legs share X = 0.5 inflation and texture offset 0,16, so they draw from one
		// patch of the skin.
		this.backRightLeg.addInflatedBox(-2F, 0F, -2F, 4, 6, 4, X);
		this.backRightLeg.setRotationPoint(-3F, 12F, 7F);
		
		this.backLeftLeg = new ModelPart(this, 0, 16);
		this.backLeftLeg.addInflatedBox(-2F, 0F, -2F, 4, 6, 4, X);
		this.backLeftLeg.setRotationPoint(3F, 12F, 7F);
		
		// Right & Left Front Leg Model:
		this.frontRightLeg = new ModelPart(this, 0, 16);
		this.frontRightLeg.addInflatedBox(-2F, 0F, -2F, 4, 6, 4, X);
		this.frontRightLeg.setRotationPoint(-3F, 12F, -5F);
		
		this.frontLeftLeg = new ModelPart(this, 0, 16);
		this.frontLeftLeg.addInflatedBox(-2F, 0F, -2F, 4, 6, 4, X);
		this.frontLeftLeg.setRotationPoint(3F, 12F, -5F);
	}
	
	/** Updates the Model for Rendering. */
	@Override
	public void renderAt(Entity ent, float walk, float walkAmount, float childMod) {
	    super.renderAt(ent,  walk,  walkAmount, childMod);
	    
	    // Base height 6 plus nine times the entity's value, e.g. 0.5 gives 10.5.
	    this.head.rotationPointY = 6F + ((EntitySheep)ent).getHeadRotationPointY(childMod) * 9F; // Head Y Val
	    // Stored here and applied in setRotationAngles after the parent sets its angles, so the
	    // tilt is not overwritten.
	    this.headTilt = ((EntitySheep)ent).getHeadRotationAngle(childMod); // Head Tilt
	}
	
	@Override
	public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity2 ent) {
		super.setRotationAngles(f, f1, f2, f3, f4, f5, ent);
		
		// Set the Tilt of the Head:
		this.head.rotateAngleX = this.headTilt;
	}
}

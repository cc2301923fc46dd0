/*
 * Draws seven flat box parts after recomputing their angles from the call arguments on each
 * render. Wings, tail and legs are all thin boxes, and both back legs use the same texture region.
 */
package unnamed;

public class WingedQuadrupedModel extends ModelBase {
	
	public ModelPart leftWing;
	public ModelPart rightWing;
	public ModelPart frontLeftLeg;
	public ModelPart frontRightLeg;
	public ModelPart backLeftLeg;
	public ModelPart backRightLeg;
	

	public ModelPart tail;
	
	public WingedQuadrupedModel() {
		this.leftWing = new ModelPart(this).setTextureOffset(0, 0).addBoxAt(-6F, -5F, 0, 6, 10, 0);
		this.rightWing = new ModelPart(this).setTextureOffset(16, 0).addBoxAt(0F, -5F, 0, 6, 10, 0);
		this.tail = new ModelPart(this).setTextureOffset(12, 0).addBoxAt(-1, -5F, 0, 2, 10, 0);
		
		this.frontLeftLeg = new ModelPart(this).setTextureOffset(0, 10).addBoxAt(0, -4, -0.99F, 5, 8, 1);
		this.frontRightLeg = new ModelPart(this).setTextureOffset(12, 10).addBoxAt(0, -4, -0.01F, 5, 8, 1);
		this.backLeftLeg = new ModelPart(this).setTextureOffset(24, 10).addBoxAt(0, -4, 0, 5, 8, 0);
		this.backRightLeg = new ModelPart(this).setTextureOffset(24, 10).addBoxAt(0, -4, 0, 5, 8, 0);
		this.leftWing.setRotationPoint(0, 0, -1);
		this.rightWing.setRotationPoint(0, 0, 1);
		
		// The tail's quarter turn is set only here, because setRotationAngles never changes it.
		this.tail.rotateAngleX = (float)(Math.PI * 0.5F);
	}
	
	@Override
	public void render(Entity2 entityIn, float moveSpeed, float prevMoveSpeed, float age, float lookYaw, float lookPitch, float modelScale) {
		this.setRotationAngles(moveSpeed, prevMoveSpeed, age, lookYaw, lookPitch, modelScale, entityIn);
		this.leftWing.render(modelScale);
		this.rightWing.render(modelScale);
		this.tail.render(modelScale);
		this.frontLeftLeg.render(modelScale);
		this.frontRightLeg.render(modelScale);
		this.backLeftLeg.render(modelScale);
		this.backRightLeg.render(modelScale);
	}
	
	@Override
	public void setRotationAngles(float moveSpeed, float prevMoveSpeed, float age, float lookYaw, float lookPitch, float modelScale, Entity2 entityIn) {
		// flyCycle stays between 1.15 and 1.35, and it scales lookYaw into swayCycle.
		float flyCycle = MathUtil2.sin(moveSpeed * 0.02F) * 0.1F + 1.25F;
		float swayCycle = lookYaw * flyCycle;
		// Adding π to the left wing mirrors it against the right wing, which gets the negated
		// sway.
		this.leftWing.rotateAngleX = 3.1415926535897932384626433832795F + swayCycle;
		this.rightWing.rotateAngleX = -swayCycle;
		this.frontLeftLeg.rotateAngleX = swayCycle;
		this.frontRightLeg.rotateAngleX = -swayCycle;
		// Each back leg scales the sway by 1 minus twice its argument: 0.5 gives 0, 0 gives the
		// full sway, and 1 reverses it.
		this.backLeftLeg.rotateAngleX = swayCycle - swayCycle * 2F * prevMoveSpeed;
		this.backRightLeg.rotateAngleX = swayCycle - swayCycle * 2F * age;
		// All four legs get the same sideways shift, sin(swayCycle).
		this.frontLeftLeg.rotationPointX = MathUtil2.sin(swayCycle);
		this.frontRightLeg.rotationPointX = MathUtil2.sin(swayCycle);
		this.backLeftLeg.rotationPointX = MathUtil2.sin(swayCycle);
		this.backRightLeg.rotationPointX = MathUtil2.sin(swayCycle);
	}
	
	
	
}

/*
 * Builds a four-part tail from the size and texture-offset tables and animates it as a wave that
 * travels along the tail with age.
 */
package unnamed;

public class SegmentedTailModel2 extends ModelBase {

	/**
	 * Each row holds the width, height and depth of one segment, and row order is the order along
	 * the tail.
	 */
	private static final int[][] segmentSizes = {{4, 3, 2}, {6, 4, 5}, {3, 3, 1}, {1, 2, 1}};
	private static final int[][] segmentOffsets = {{0, 0}, {0, 5}, {0, 14}, {0, 18}};
	private static final int segmentCount = segmentSizes.length;
	private final ModelPart[] segments;
	
	public SegmentedTailModel2() {
		this.segments = new ModelPart[segmentCount];
		float tailOffset = -3.5F; // Starting Location
		for (int i = 0; i < this.segments.length; i++) {
			this.segments[i] = new ModelPart(this, segmentOffsets[i][0], segmentOffsets[i][1]);
			this.segments[i].addBoxAt(segmentSizes[i][0] * -0.5F, 0, segmentSizes[i][2] * -0.5F, segmentSizes[i][0], segmentSizes[i][1], segmentSizes[i][2]);
			// The rotation point y is 24 minus the height, and the box spans 0 to height, so each
			// segment's bottom rests at 24.
			this.segments[i].setRotationPoint(0, 24 - segmentSizes[i][1], tailOffset);
			// If Not the Last Segment, Adjust the Tail Offset:
			if(i < this.segments.length - 1) {
				// Advancing by half of each neighbour's depth puts adjacent segments face to face,
				// giving centres at -3.5, 0, 3 and 4.
				tailOffset += (float)(segmentSizes[i][2] + segmentSizes[i + 1][2]) * 0.5F;
			}
		}
	}
	
	@Override
	public void render(Entity2 entityIn, float moveSpeed, float prevMoveSpeed, float age, float lookYaw, float lookPitch, float modelScale) {
		this.setRotationAngles(moveSpeed, prevMoveSpeed, age, lookYaw, lookPitch, modelScale, entityIn);
		for (ModelPart segment : this.segments) {
			segment.render(modelScale);
		}
	}
	
	@Override
	public void setRotationAngles(float moveSpeed, float prevMoveSpeed, float age, float lookYaw, float lookPitch, float modelScale, Entity2 entityIn) {
		for (int i = 0; i < this.segments.length; i++) {
			
			float angleOffset = i * 0.15F * (float)Math.PI;
			float tailSpeed = 0.9F;
			float degreeOfMotion = 0.01F;
			
			// The phase lags 0.15π per segment. The swing scale 1+|i-2| gives 3, 2, 1, 2, and the
			// sideways scale |i-2| leaves segment 2 unmoved.
			this.segments[i].rotateAngleX = MathUtil2.cos(age * tailSpeed + angleOffset) * (float)Math.PI * degreeOfMotion * (1 + Math.abs(i - 2));
			this.segments[i].rotationPointX = MathUtil2.sin(age * tailSpeed + angleOffset) * (float)Math.PI * 0.1F * Math.abs(i - 2);
			
		}
	}
	
}

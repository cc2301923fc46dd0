/*
 * Builds a seven-segment centipede body and three larger parts laid over segments 2, 4 and 1. Each
 * segment's box size comes from segmentSizes and its texture origin from segmentPositions. The
 * constructor chains the segments along Z and records each pivot in segmentOffsets so the overlay
 * parts can share those positions. setRotationAngles writes a travelling wave into the segments
 * from ageInTicks, then copies the results onto the overlay parts. That is why render calls it
 * before drawing the segments and then the overlay parts.
 */
package unnamed;

/**
 * Segmented centipede model.
 */
public class CentipedeModel extends ModelBase {


   /** Main body segments */
   private final ModelPart[] segments;
   /** Extra parts laid over some of the body segments */
   private ModelPart[] tailSegments;
   /** Z position of each body segment */
   private final float[] segmentOffsets;
   /** Box sizes (width, height, depth) of each body segment */
   private static final int[][] segmentSizes = new int[][]{{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
   /** Available positions on the texture for the segments */
   private static final int[][] segmentPositions = new int[][]{{0, 0}, {0, 4}, {0, 9}, {0, 16}, {0, 22}, {11, 0}, {13, 4}};

   public CentipedeModel() {
      super();
      boolean fixed = Flags.isDisabled();
      this.segmentOffsets = new float[7];
      this.segments = new ModelPart[7];
      // Start of the chain. Each later pivot moves by half the current depth plus half the next,
      // so adjacent boxes touch. With depths 2, 2, 3, 3, 3, 2, 2 the offsets come out as -3.5,
      // -1.5, 1.0, 4.0, 7.0, 9.5 and 11.5.
      float zOffset = -3.5F;

      for(int index = 0; index < this.segments.length; ++index) {
         this.segments[index] = new ModelPart(this, segmentPositions[index][0], segmentPositions[index][1]);
         // The box is centred on the pivot in X and Z and spans from 0 to its height in Y.
         this.segments[index].addBoxAt(segmentSizes[index][0] * -0.5F, 0.0F, segmentSizes[index][2] * -0.5F, segmentSizes[index][0], segmentSizes[index][1], segmentSizes[index][2]);
         // A pivot Y of 24 minus the height puts the bottom of every segment box at Y 24; for
         // segment 2 (height 4) the pivot is at 20.
         this.segments[index].setRotationPoint(0.0F, 24 - segmentSizes[index][1], zOffset);
         this.segmentOffsets[index] = zOffset;
         if (fixed) {
            return;
         }

         if (index < this.segments.length - 1) {
            zOffset += (segmentSizes[index][2] + segmentSizes[index + 1][2]) * 0.5F;
         }
      }

      this.tailSegments = new ModelPart[3];
      this.tailSegments[0] = new ModelPart(this, 20, 0);
      // Laid over segment 2 at its recorded Z. Pivot Y 16 plus height 8 again puts the bottom at
      // 24, as do 20 plus 4 and 19 plus 5 for the other two parts.
      this.tailSegments[0].addBoxAt(-5.0F, 0.0F, segmentSizes[2][2] * -0.5F, 10, 8, segmentSizes[2][2]);
      this.tailSegments[0].setRotationPoint(0.0F, 16.0F, this.segmentOffsets[2]);
      this.tailSegments[1] = new ModelPart(this, 20, 11);
      this.tailSegments[1].addBoxAt(-3.0F, 0.0F, segmentSizes[4][2] * -0.5F, 6, 4, segmentSizes[4][2]);
      this.tailSegments[1].setRotationPoint(0.0F, 20.0F, this.segmentOffsets[4]);
      this.tailSegments[2] = new ModelPart(this, 20, 18);
      this.tailSegments[2].addBoxAt(-3.0F, 0.0F, segmentSizes[4][2] * -0.5F, 6, 5, segmentSizes[1][2]);
      this.tailSegments[2].setRotationPoint(0.0F, 19.0F, this.segmentOffsets[1]);
   }

   @Override
   public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      boolean fixed = Flags.isDisabled();
      // Angles are set first so every part is drawn with this frame's pose, including the overlay
      // parts whose angles are copied from the segments.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      ModelPart[] parts = this.segments;
      int count = parts.length;
      int index = 0;

      // Body segments first, then the parts laid over them
      while (true) {
         if (index < count) {
            ModelPart part = parts[index];
            part.render(scale);
            index++;
            if (fixed) {
               break;
            }
            continue;
         }

         // Once the segments are drawn, the same variables switch to the overlay parts, which the
         // next loop draws.
         parts = this.tailSegments;
         count = parts.length;
         break;
      }

      for(index = 0; index < count; ++index) {
         ModelPart part = parts[index];
         part.render(scale);
         if (fixed) {
            break;
         }
      }

   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
      boolean fixed = Flags.isDisabled();

      for(int index = 0; index < this.segments.length; ++index) {
         // The wave phase advances 0.15π per segment. The yaw amplitude is 0.05π times one plus
         // the distance from segment 2: about 0.157 rad at segment 2 and 0.471 rad at segment 0.
         this.segments[index].rotateAngleY = MathUtil2.cos(ageInTicks * 0.9F + index * 0.15F * 3.1415927F) * 3.1415927F * 0.05F * (1 + Math.abs(index - 2));
         // The same phase with sine drives the sideways sway, with amplitude 0.2π times the
         // distance from segment 2. Segment 2 therefore never moves in X, while segment 6 swings
         // up to about 2.51.
         this.segments[index].rotationPointX = MathUtil2.sin(ageInTicks * 0.9F + index * 0.15F * 3.1415927F) * 3.1415927F * 0.2F * Math.abs(index - 2);
         if (fixed) {
            return;
         }
      }

      // Each overlay part copies the motion of the segment it sits on. Part 0 takes only yaw
      // because segment 2's X offset is always zero.
      this.tailSegments[0].rotateAngleY = this.segments[2].rotateAngleY;
      this.tailSegments[1].rotateAngleY = this.segments[4].rotateAngleY;
      this.tailSegments[1].rotationPointX = this.segments[4].rotationPointX;
      this.tailSegments[2].rotateAngleY = this.segments[1].rotateAngleY;
      this.tailSegments[2].rotationPointX = this.segments[1].rotationPointX;
   }
}

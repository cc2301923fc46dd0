/*
 * Sorts chunk positions by a score built from squared distance to an origin and from how far their
 * direction strays from a target angle; compare subtracts the two scores, so lower scores sort
 * first.
 */
package unnamed;

import java.util.Comparator;

public class AngularComparator implements Comparator {

   private int originX;
   private int originY;
   private double angle;
   private double weight;


   public AngularComparator(int originX, int originY, double angle, double weight) {
      this.originX = originX;
      this.originY = originY;
      this.angle = angle;
      // Stored weight is 1 minus |weight| / (pi/2) clamped to [0, 1], so pi/4 gives 0.5 and pi/2
      // or more gives 0, which zeroes every score.
      this.weight = 1.0D - MathUtil2.clampDouble(Math.abs(weight) / 1.5707963267948966D, 0.0D, 1.0D);
   }

   public int compareAngular(ChunkPos pos1, ChunkPos pos2) {
      int score1 = this.score(pos1);
      int score2 = this.score(pos2);
      return score1 - score2;
   }

   private int score(ChunkPos pos) {
      int offsetX = pos.x - this.originX;
      int offsetY = pos.z - this.originY;
      int flag = Flags.isActive()?1:0;

      int distance = offsetX * offsetX + offsetY * offsetY;
      // The chunk's z coordinate serves as the second axis of the angle.
      double absAngle = Math.abs(MathUtil2.atan2(offsetY, offsetX) - this.angle);

      try {
         // With the flag off the score is only -1, 0 or 1 by whether the deviation is below, at or
         // above pi, and distance is ignored.
         if(flag == 0) {
            return absAngle > 3.141592653589793D ? 1 : (absAngle == 3.141592653589793D ? 0 : -1);
         }

         // Folding keeps the deviation within [0, pi], e.g. 1.5 pi becomes 0.5 pi.
         if(absAngle > 3.141592653589793D) {
            absAngle = 6.283185307179586D - absAngle;
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      // Offset (3, 4), deviation 0.5 and weight 1 give 25 * 1000 * 0.25 = 6250.
      return (int)((double)distance * (1000.0D * (this.weight * absAngle * absAngle)));
   }

   @Override
   public int compare(Object o1, Object o2) {
      return this.compareAngular((ChunkPos)o1, (ChunkPos)o2);
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}

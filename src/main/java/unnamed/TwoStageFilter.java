/*
 * Tests a travel condition through three checks: the start location, the end location and the
 * distance between them. In strict mode they run in order and stop at the first failure; otherwise
 * only the start check decides.
 */
package unnamed;

public class TwoStageFilter extends ConditionBase {
   private final LocationPredicate primaryCheck;
   private final LocationPredicate secondaryCheck;
   private final DistanceCheck finalCheck;

   public TwoStageFilter(LocationPredicate primaryCheck, LocationPredicate secondaryCheck, DistanceCheck finalCheck) {
      super(TravelTrigger.ID);
      this.primaryCheck = primaryCheck;
      this.secondaryCheck = secondaryCheck;
      this.finalCheck = finalCheck;
   }

   public boolean matches(ServerWorld world, Vec3 position, double x, double y, double z) {
      boolean strict = Flags.isStrict();
      // The start point comes from the vector, while the x, y and z arguments give the end point
      // used by the later checks.
      boolean result = this.primaryCheck.test(world, position.x, position.y, position.z);
      if (strict) {
         if (!result) {
            return false;
         }

         result = this.secondaryCheck.test(world, x, y, z);
      }

      if (strict) {
         if (!result) {
            return false;
         }

         // Receives both points, start first, so the distance is measured from the vector to the
         // given coordinates.
         result = this.finalCheck.matches(position.x, position.y, position.z, x, y, z);
      }

      return result;
   }
}

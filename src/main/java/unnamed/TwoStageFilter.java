package unnamed;

public class TwoStageFilter extends AbstractCondition {
   private final LocationCheck primaryCheck;
   private final LocationCheck secondaryCheck;
   private final DistanceCheck finalCheck;

   public TwoStageFilter(LocationCheck primaryCheck, LocationCheck secondaryCheck, DistanceCheck finalCheck) {
      super(TwoStageFilterType.ID);
      this.primaryCheck = primaryCheck;
      this.secondaryCheck = secondaryCheck;
      this.finalCheck = finalCheck;
   }

   public boolean matches(GameWorld world, Position3 position, double x, double y, double z) {
      boolean strict = Flags.isStrict();
      boolean result = this.primaryCheck.matches(world, position.x, position.y, position.z);
      if (strict) {
         if (!result) {
            return false;
         }

         result = this.secondaryCheck.matches(world, x, y, z);
      }

      if (strict) {
         if (!result) {
            return false;
         }

         result = this.finalCheck.matches(position.x, position.y, position.z, x, y, z);
      }

      return result;
   }
}

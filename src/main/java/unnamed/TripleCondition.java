/*
 * Condition made of three EntityRule checks. The third check applies to a mob. The first and
 * second checks apply to two ownable entities, which may match in either order. The mob check runs
 * first and must pass before the pair is tested.
 */
package unnamed;

public class TripleCondition extends ConditionBase {
   private final EntityRule firstCheck;
   private final EntityRule secondCheck;
   private final EntityRule thirdCheck;

   public TripleCondition(EntityRule firstCheck, EntityRule secondCheck, EntityRule thirdCheck) {
      super(TripleTrigger.ID);
      this.firstCheck = firstCheck;
      this.secondCheck = secondCheck;
      this.thirdCheck = thirdCheck;
   }

   public boolean matches(Player3 player, OwnableEntity first, OwnableEntity second, MobEntity mob) {
      // When isDisabled is true, only the mob check decides the result.
      boolean flag = Flags.isDisabled();
      boolean result;
      try {
         // The mob check goes first, so the pair checks are skipped when it fails.
         result = this.thirdCheck.test(player, mob);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      if (flag) {
         return result;
      }

      if (!result) {
         return false;
      }

      try {
         // the two entities may match the first and second checks in either order
         if (this.firstCheck.test(player, first) && this.secondCheck.test(player, second)) {
            return true;
         }

         // Tries the swapped assignment: for example, when entity A passes only the second check
         // and entity B only the first, the direct order fails and this order passes.
         return this.firstCheck.test(player, second) && this.secondCheck.test(player, first);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}

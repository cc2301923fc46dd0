/*
 * Condition on an ItemStack: a basic item test, then two range checks, each on a damage value
 * minus an anchor. Each step runs only if the one before passed.
 */
package unnamed;

public class ProximityCondition extends ConditionBase {
   private final ItemPredicate basicCheck;
   private final RangeCheck horizontalCheck;
   private final RangeCheck verticalCheck;

   public ProximityCondition(ItemPredicate basicCheck, RangeCheck horizontalCheck, RangeCheck verticalCheck) {
      super(ProximityTrigger.ID);
      this.basicCheck = basicCheck;
      this.horizontalCheck = horizontalCheck;
      this.verticalCheck = verticalCheck;
   }

   public boolean matches(ItemStack stack, int anchor) {
      // When isDisabled is true, only the basic item test is used.
      boolean flag = Flags.isDisabled();
      boolean result;

      try {
         result = this.basicCheck.test(stack);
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
         // Tests the maximum damage minus the anchor; for example maxDamage 100 and anchor 30 pass
         // 70 to the range check.
         result = this.horizontalCheck.test(stack.getMaxDamage() - anchor);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      if (!result) {
         return false;
      }

      try {
         // Tests the current damage minus the same anchor, so a stack with damage 40 and anchor 30
         // passes 10.
         result = this.verticalCheck.test(stack.getDamage() - anchor);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      return result;
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}

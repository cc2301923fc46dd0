package unnamed;

public class ProximityCondition extends ConditionBase {
   private final ItemCheck basicCheck;
   private final RangeCheck horizontalCheck;
   private final RangeCheck verticalCheck;

   public ProximityCondition(ItemCheck basicCheck, RangeCheck horizontalCheck, RangeCheck verticalCheck) {
      super(ProximityTrigger.ID);
      this.basicCheck = basicCheck;
      this.horizontalCheck = horizontalCheck;
      this.verticalCheck = verticalCheck;
   }

   public boolean matches(ItemStack stack, int anchor) {
      boolean flag = Flags.primaryFlag();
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
         result = this.horizontalCheck.test(stack.getMaxValue() - anchor);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      if (!result) {
         return false;
      }

      try {
         result = this.verticalCheck.test(stack.getValue() - anchor);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      return result;
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}

/*
 * Matches a pair of dimension types against two optional expectations; in strict mode a null
 * expectation accepts anything, otherwise only the first expectation is compared with the second
 * argument.
 */
package unnamed;

import javax.annotation.Nullable;

public class PairMatcher extends ConditionBase {
   @Nullable
   private final DimensionType first;
   @Nullable
   private final DimensionType second;

   public PairMatcher(@Nullable DimensionType first, @Nullable DimensionType second) {
      super(DimensionTrigger.ID);
      this.first = first;
      this.second = second;
   }

   public boolean matches(DimensionType firstValue, DimensionType secondValue) {
      boolean strict = Flags.isStrict();
      if (!strict) {
         // Identity comparison, so a null expectation matches only a null argument here.
         return this.first == secondValue;
      }

      // A null expectation accepts any value
      if (this.first != null && this.first != firstValue) {
         return false;
      }

      // Example: first null and second set means any firstValue passes and the result depends only
      // on secondValue being that object.
      return this.second == null || this.second == secondValue;
   }
}

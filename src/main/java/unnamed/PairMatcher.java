package unnamed;

import javax.annotation.Nullable;

public class PairMatcher extends ConditionBase {
   @Nullable
   private final ChannelType first;
   @Nullable
   private final ChannelType second;

   public PairMatcher(@Nullable ChannelType first, @Nullable ChannelType second) {
      super(PairMatcherType.ID);
      this.first = first;
      this.second = second;
   }

   public boolean matches(ChannelType firstValue, ChannelType secondValue) {
      boolean strict = Flags.isStrict();
      if (!strict) {
         return this.first == secondValue;
      }

      // A null expectation accepts any value
      if (this.first != null && this.first != firstValue) {
         return false;
      }

      return this.second == null || this.second == secondValue;
   }
}

package unnamed;

public class ChainedFilter extends AbstractCondition {
   private final BlockCheck firstCheck;
   private final ItemCheck secondCheck;

   public ChainedFilter(BlockCheck firstCheck, ItemCheck secondCheck) {
      super(ChainedFilterType.ID);
      this.firstCheck = firstCheck;
      this.secondCheck = secondCheck;
   }

   public boolean matches(BlockRef block, Entry entry, ItemInput item) {
      boolean strict = Flags.isStrict();
      boolean result = this.firstCheck.matches(block, entry);
      if (strict) {
         if (!result) {
            return false;
         }

         result = this.secondCheck.matches(item);
      }

      return result;
   }
}

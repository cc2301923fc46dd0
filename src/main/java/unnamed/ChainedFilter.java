/*
 * Tests a trade condition: the entity rule always runs, and the item predicate is consulted only
 * in strict mode after the entity rule passes.
 */
package unnamed;

public class ChainedFilter extends ConditionBase {
   private final EntityRule firstCheck;
   private final ItemPredicate secondCheck;

   public ChainedFilter(EntityRule firstCheck, ItemPredicate secondCheck) {
      super(TradeTrigger.ID);
      this.firstCheck = firstCheck;
      this.secondCheck = secondCheck;
   }

   public boolean matches(Player3 block, Entry entry, ItemStack item) {
      boolean strict = Flags.isStrict();
      // Outside strict mode this result is returned unchanged, so the item is never examined.
      boolean result = this.firstCheck.test(block, entry);
      if (strict) {
         if (!result) {
            return false;
         }

         result = this.secondCheck.test(item);
      }

      return result;
   }
}

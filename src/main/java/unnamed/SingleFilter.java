/*
 * Passes exactly when its single item predicate accepts the given stack.
 */
package unnamed;

public class SingleFilter extends ConditionBase {
   private final ItemPredicate filter;

   public SingleFilter(ItemPredicate filter) {
      super(SingleFilterType.ID);
      this.filter = filter;
   }

   public boolean matches(ItemStack item) {
      return this.filter.test(item);
   }
}

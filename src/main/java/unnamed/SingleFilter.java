package unnamed;

public class SingleFilter extends AbstractCondition {
   private final ItemCheck filter;

   public SingleFilter(ItemCheck filter) {
      super(SingleFilterType.ID);
      this.filter = filter;
   }

   public boolean matches(ItemInput item) {
      return this.filter.matches(item);
   }
}

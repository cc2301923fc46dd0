package unnamed;

public class SingleRule extends RuleBase {
   private final EntityRule rule;

   public SingleRule(EntityRule rule) {
      super(SingleTrigger.KEY);
      this.rule = rule;
   }

   public boolean matches(Block block, OwnableEntity entity) {
      return this.rule.testOwned(block, entity);
   }
}

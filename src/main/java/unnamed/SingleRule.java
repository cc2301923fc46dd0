/*
 * A condition keyed by SingleTrigger.KEY that passes when its entity rule accepts the block and
 * entity.
 */
package unnamed;

public class SingleRule extends ConditionBase {
   private final EntityRule rule;

   public SingleRule(EntityRule rule) {
      super(SingleTrigger.KEY);
      this.rule = rule;
   }

   public boolean matches(Player3 block, OwnableEntity entity) {
      return this.rule.test(block, entity);
   }
}

/*
 * Condition under SummonTrigger.ID that hands the matching of a player and an entity to the
 * wrapped rule.
 */
package unnamed;

public class TargetFilter extends ConditionBase {
  private final EntityRule predicate;
  
  public TargetFilter(EntityRule predicate) {
    super(SummonTrigger.ID);
    this.predicate = predicate;
  }
  
  public boolean matches(Player3 block, Entity2 entity) {
    return this.predicate.test(block, entity);
  }
}

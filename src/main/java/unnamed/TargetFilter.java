package unnamed;

/**
 * Filter that tests a block and entity pair with the given predicate.
 */
public class TargetFilter extends Filter {
  private final TargetPredicate predicate;
  
  public TargetFilter(TargetPredicate predicate) {
    super(TargetFilterType.TYPE);
    this.predicate = predicate;
  }
  
  public boolean matches(Block block, Entity2 entity) {
    return this.predicate.test(block, entity);
  }
}

/*
 * Filter of TileFilterType.TYPE that accepts a tile when the wrapped predicate passes the tile's
 * value.
 */
package unnamed;

public class PredicateFilter extends Filter {
  private final ValuePredicate predicate;
  
  public PredicateFilter(ValuePredicate predicate) {
    super(TileFilterType.TYPE);
    this.predicate = predicate;
  }
  
  public boolean matches(TickableTileEntity tile) {
    return this.predicate.test(tile.getValue());
  }
}

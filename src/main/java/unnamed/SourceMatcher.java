/*
 * A condition keyed by SourceTrigger.KEY that matches only the very same PlacementRule instance,
 * compared by reference.
 */
package unnamed;

public class SourceMatcher extends ConditionBase {
   private final PlacementRule source;

   public SourceMatcher(PlacementRule source) {
      super(SourceTrigger.KEY);
      this.source = source;
   }

   public boolean matchesSource(PlacementRule other) {
      return this.source == other;
   }
}

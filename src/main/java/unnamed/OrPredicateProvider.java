/*
 * Combines the predicates made from every stored source into one any-of predicate over a block
 * state container, using PredicateFunction.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

public class OrPredicateProvider implements PredicateFactory {
   final Iterable sources;

   public OrPredicateProvider(Iterable sources) {
      this.sources = sources;
   }

   @Override
   public Predicate createPredicate(BlockStateContainer stateContainer) {
      // Each source becomes a predicate through a PredicateFunction given this provider and the
      // container; with no sources, Guava's or yields an always-false predicate.
      return Predicates.or(Iterables.transform(this.sources, new PredicateFunction(this, stateContainer)));
   }
}

package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

/** A multipart model condition that holds when all of its parts hold (the AND beside {@link OrPredicateProvider}). */
public class CompositeCondition implements PredicateFactory {
   final Iterable sources;

   public CompositeCondition(Iterable sources) {
      this.sources = sources;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Predicate<BlockState> createPredicate(BlockStateContainer stateContainer) {
      // With no sources the AND holds for every state; each source is turned into a predicate for
      // this state container.
      return Predicates.and(Iterables.transform(this.sources, new LogicPredicateFunction(this, stateContainer)));
   }
}

package unnamed;

import com.google.common.base.Predicate;

/** The model part condition that never holds (the counterpart of {@link DefaultPredicateFactory}). */
final class SelectorFactory implements PredicateFactory {
    public Predicate<BlockState> createPredicate(BlockStateContainer blockStateContainer) {
        // A new predicate is made on each call, and the container is not read.
        return new NeverMatchPredicate(this);
    }
}

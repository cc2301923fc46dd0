/*
 * Predicate factory that ignores the given container and returns a new TruePredicate built with
 * this factory on each call.
 */
package unnamed;

import com.google.common.base.Predicate;

final class DefaultPredicateFactory implements PredicateFactory {
    public Predicate<BlockState> createPredicate(BlockStateContainer blockStateContainer) {
        return new TruePredicate(this);
    }
}

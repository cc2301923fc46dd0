package unnamed;

import com.google.common.base.Predicate;

/** A condition of a model part, made into a test on the states of one block. */
public interface PredicateFactory {
    /**
     * The container is that of the block the test is made for.
     */
    Predicate<BlockState> createPredicate(BlockStateContainer container);
}

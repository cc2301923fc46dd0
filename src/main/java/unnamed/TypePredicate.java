/*
 * Matches categories whose getType result is == to the getType of the block given at construction.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class TypePredicate implements Predicate {
    final AbstractTypedBlock expectedType;

    TypePredicate(AbstractTypedBlock expectedType) {
        this.expectedType = expectedType;
    }

    public boolean test(@Nullable Category category) {
        return category.getType() == expectedType.getType();
    }

    @Override
    public boolean apply(@Nullable Object structure) {
        return this.test((Category) structure);
    }
}

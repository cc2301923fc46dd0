/*
 * Guava predicate that accepts an entity exactly when its canBeCollidedWith reports true; apply
 * casts its argument to Entity2 and delegates.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EligibilityPredicate implements Predicate {
    public boolean isEligible(@Nullable Entity2 entity) {
        return entity.canBeCollidedWith();
    }

    public boolean apply(@Nullable Object obj) {
        return isEligible((Entity2) obj);
    }
}

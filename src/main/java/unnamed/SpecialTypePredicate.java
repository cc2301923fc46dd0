/*
 * Guava predicate that matches only AbstractMinecart instances; apply casts its argument to
 * Entity2, and null yields false because instanceof rejects null.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class SpecialTypePredicate implements Predicate {
    SpecialTypePredicate() {
    }

    public boolean isSpecialType(@Nullable Entity2 ent) {
        return ent instanceof AbstractMinecart;
    }

    @Override // com.google.common.base.Predicate
    public boolean apply(@Nullable Object obj) {
        return isSpecialType((Entity2) obj);
    }
}

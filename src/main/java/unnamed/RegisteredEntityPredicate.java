/*
 * Guava predicate that accepts a non-null Entity3 whose runtime class ClassResolver.findName maps
 * to a non-null name; apply casts its argument, so other types throw ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class RegisteredEntityPredicate implements Predicate {

    public boolean isRegistered(@Nullable final Entity3 entity) {
        return entity != null && ClassResolver.findName(entity.getClass()) != null;
    }

    @Override
    public boolean apply(@Nullable final Object object) {
        return this.isRegistered((Entity3)object);
    }
}

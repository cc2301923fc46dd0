/*
 * Predicate that passes an object when, cast to Entity2, it reports itself alive.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class EntityAlivePredicate implements Predicate {
    public boolean isAlive(@Nullable Entity2 entity) {
        return entity.isAlive();
    }

    @Override
    public boolean apply(@Nullable Object obj) {
        // Objects that are not Entity2 make this cast throw.
        return this.isAlive((Entity2) obj);
    }
}

/*
 * Adapts an entity liveness check to a Guava Predicate: apply casts its argument to Entity2 and
 * hands it to isAlive, which returns false for null when Flags.isBypassed() is false.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class AliveEntityPredicate implements Predicate {
    final GameRenderer entityManager;

    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }

    public boolean isAlive(@Nullable Entity2 entity) {
        int bypass = Flags.isBypassed() ? 1 : 0;
        if (bypass == 0 && entity == null) {
            return false;
        }

        return entity.isAlive();
    }

    @Override
    public boolean apply(@Nullable Object entity) {
        // The cast throws ClassCastException for any non-null argument that is not an Entity2.
        return this.isAlive((Entity2) entity);
    }

    AliveEntityPredicate(GameRenderer entityManager) {
        this.entityManager = entityManager;
    }
}

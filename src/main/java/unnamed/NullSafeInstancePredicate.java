/*
 * Guava predicate that rejects null, then defers to a shared collision filter, with one more
 * exclusion when a global flag is set.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class NullSafeInstancePredicate implements Predicate {

    final IgnitingMonster owner;

    NullSafeInstancePredicate(IgnitingMonster monster) {
        this.owner = monster;
    }

    public boolean matches(@Nullable Entity3 entity) {
        // The flag is read once per call, before the null check.
        boolean flag = Flags.isSet();
        if (entity == null) {
            return false;
        }
        boolean result = EntitySelectors2.collisionFilter.apply(entity);
        if (!flag) {
            return result;
        }
        // with the flag set, fuse mobs are rejected as well
        return result && !(entity instanceof FuseMob);
    }

    @Override
    public boolean apply(@Nullable Object entity) {
        // The cast is unchecked: a non-Entity3 argument throws ClassCastException, while null
        // reaches the null check.
        return this.matches((Entity3) entity);
    }
}

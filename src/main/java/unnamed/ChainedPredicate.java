/*
 * Filters entities for targeting by running four checks in order, and any failure rejects the
 * entity: null, an optional extra predicate, the shared TARGETABLE rule, then the owning goal's
 * canUseTarget.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ChainedPredicate implements Predicate {
    final Predicate predicate;
    final NearestTargetGoal2 filter;

    ChainedPredicate(NearestTargetGoal2 filter, Predicate predicate) {
        this.filter = filter;
        this.predicate = predicate;
    }

    public boolean test(@Nullable Entity entity) {
        if (entity == null) {
            return false;
        } else if (this.predicate != null && !this.predicate.apply(entity)) {
            return false;
        } else {
            if (!Predicates2.TARGETABLE.apply(entity)) {
                return false;
            } else if (!this.filter.canUseTarget(entity, false)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public boolean apply(@Nullable Object structure) {
        return this.test((Entity) structure);
    }
}

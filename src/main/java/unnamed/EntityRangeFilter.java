/*
 * Decides, as a Guava predicate, whether an entity may be chosen by the mob of a
 * NearestTargetTask2. It checks follow range, sneaking, invisibility and finally
 * ChaseTargetGoal2.isValidTarget.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class EntityRangeFilter implements Predicate<Entity> {
    final NearestTargetTask2 source;

    EntityRangeFilter(NearestTargetTask2 source) {
        this.source = source;
    }

    public boolean matches(@Nullable Entity entity) {
        double range = this.source.getFollowRange();
        // With the flag off, the answer is only whether the entity sneaks; range, visibility and
        // target validity are skipped.
        if (!Flags.isActive()) {
            return entity.isSneaking();
        }
        if (entity.isSneaking()) {
            // The literal is the float 0.8 widened to double, so a follow range of 16 shrinks to
            // about 12.8, and the distance limit becomes roughly 163.84 in squared terms.
            range *= 0.800000011920929D;
        }

        if (entity.isInvisible()) {
            return false;
        } else {
            double distance = entity.distanceSqrTo(source.mob);
            // Squared distance is compared with the squared range, so no square root is needed.
            if (distance > range * range) {
                return false;
            } else {
                return ChaseTargetGoal2.isValidTarget(this.source.mob, entity, false, true);
            }
        }
    }

    @Override
    public boolean apply(@Nullable Entity entity) {
        return matches(entity);
    }
}

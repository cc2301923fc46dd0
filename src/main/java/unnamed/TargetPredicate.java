package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/**
 * Which players the goal may pick: within the mob's follow range (four fifths of it for a sneaking
 * player), not invisible, and a valid target of the mob.
 */
class TargetPredicate implements Predicate<Entity> {
    private final NearestTargetGoal3 goal;

    TargetPredicate(NearestTargetGoal3 goal) {
        this.goal = goal;
    }

    @Override
    public boolean apply(@Nullable Entity entity) {
        // Non-players and invisible entities are refused before any distance is worked out.
        if (!(entity instanceof EntityPlayer) || entity.isInvisible()) {
            return false;
        }
        double range = this.goal.getFollowRange();
        if (entity.isSneaking()) {
            range *= 0.8D;
        }
        // Squared distances are compared, so no square root is needed; e.g. range 16 while
        // sneaking is 12.8, limit 163.84.
        if (entity.getDistanceSq(this.goal.entity) > range * range) {
            return false;
        }
        return ChaseTargetGoal2.isValidTarget(this.goal.entity, entity, false, true);
    }
}

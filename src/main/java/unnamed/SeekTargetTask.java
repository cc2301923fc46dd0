/*
 * Makes a mob move away from a nearby entity of a given class. canUse finds the matches within
 * range, takes the first one as the target and asks RandomPositionFinder for a spot relative to
 * it. canUse then rejects any spot nearer the target than the mob already is and plans a path
 * there, which start hands to the navigator. tick switches between two speeds depending on whether
 * the target is within 7 blocks, and stop clears the target.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

public class SeekTargetTask extends EntityGoal {
    private final Predicate entityFilter = new ReachablePredicate(this);
    protected MobBase entity;
    private final double moveSpeed;
    /**
     * Used only as a navigation speed, applied in tick while the target is within 7 blocks.
     */
    private final double searchRange;
    protected Entity2 target;
    private final float range;
    private NodePath path;
    private final PathNavigator2 navigator;
    private final Class targetClass;
    private final Predicate extraFilter;

    public SeekTargetTask(MobBase entity, Class targetClass, float range, double moveSpeed, double searchRange) {
        this(entity, targetClass, Predicates.alwaysTrue(), range, moveSpeed, searchRange);
    }

    public SeekTargetTask(MobBase entity, Class targetClass, Predicate filter, float range, double moveSpeed, double searchRange) {
        this.entity = entity;
        this.targetClass = targetClass;
        this.extraFilter = filter;
        this.range = range;
        this.moveSpeed = moveSpeed;
        this.searchRange = searchRange;
        this.navigator = entity.getNavigator();
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        boolean enabled = Flags.enabled();
        // The search box is the mob's bounding box grown by range in x and z and by 3 in y; range
        // 8 reaches 8 blocks beyond each horizontal side.
        List list = this.entity.world.getEntitiesWithinAABB(this.targetClass, this.entity.getBoundingBox().grow(this.range, 3.0, this.range), Predicates.and(Predicates2.VALID_ENTITY, this.entityFilter, this.extraFilter));
        if (enabled) {
            if (list.isEmpty()) {
                return false;
            }
            // The first match in list order is taken, not necessarily the nearest.
            this.target = (Entity2) list.get(0);
        }

        // pick a spot leading away from the target
        Vec3 vec3d = RandomPositionFinder.findPositionRelativeTo(this.entity, 16, 7, new Vec3(this.target.posX, this.target.posY, this.target.posZ));
        if (vec3d == null) {
            return false;
        }
        if (enabled) {
            // Both sides are squared distances, so the comparison matches one on plain distances:
            // a spot closer to the target than the mob does not lead away.
            if (this.target.getDistanceSq(vec3d.x, vec3d.y, vec3d.z) < this.target.getDistanceSq(this.entity)) {
                return false;
            }
            // A null path from the navigator makes canUse return false.
            this.path = this.navigator.getPathTo(vec3d.x, vec3d.y, vec3d.z);
        }
        return this.path != null;
    }

    @Override
    public boolean canContinueToUse() {
        if (Flags.disabled()) {
            return this.navigator.isDone();
        } else {
            // With the flag on, the goal runs until the navigator reports its path finished.
            return !this.navigator.isDone();
        }
    }

    @Override
    public void start() {
        this.navigator.setPath(this.path, this.moveSpeed);
    }

    @Override
    public void stop() {
        // canUse sets the target again before the next run.
        this.target = null;
    }

    @Override
    public void tick() {
        if (Flags.enabled()) {
            // within 7 blocks of the target the other speed is used
            if (this.entity.getDistanceSq(this.target) < 49.0) {
                this.entity.getNavigator().setSpeed(this.searchRange);
            } else {
                this.entity.getNavigator().setSpeed(this.moveSpeed);
            }
            return;
        }

        while (true) {
            this.entity.getNavigator().setSpeed(this.moveSpeed);
        }
    }
}

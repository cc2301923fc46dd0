/*
 * While its mob is young (negative age), this goal finds the nearest grown mob of the same class
 * within 8 blocks sideways and 4 up or down, then walks toward it, asking for a new path every 10
 * ticks.
 */
package unnamed;

/** A young creature keeps near the nearest grown one of its kind. */
public class FollowNearestGoal extends Goal {
    private final MobEntity child;
    private final double moveSpeed;
    private MobEntity parent;
    private int delay;

    public FollowNearestGoal(MobEntity child, double moveSpeed) {
        this.child = child;
        this.moveSpeed = moveSpeed;
    }

    @Override
    public boolean canUse() {
        if (this.child.getAge() >= 0) {
            return false;
        }
        MobEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (MobEntity other : this.child.world.getEntitiesWithinAABB(this.child.getClass(), this.child.getBoundingBox().grow(8.0D, 4.0D, 8.0D))) {
            double distance = this.child.getDistanceSq(other);
            if (other.getAge() >= 0 && distance < best) {
                nearest = other;
                best = distance;
            }
        }
        // Fails when no adult was found or the nearest one is already within 3 blocks (9 is 3
        // squared), so a child beside an adult does not start moving.
        if (nearest == null || best < 9.0D) {
            return false;
        }
        this.parent = nearest;
        return true;
    }

    /** Goes on while it is young and the grown one lives, three to sixteen blocks off. */
    @Override
    public boolean canContinueToUse() {
        if (this.child.getAge() >= 0 || !this.parent.isEntityAlive()) {
            return false;
        }
        double distance = this.child.getDistanceSq(this.parent);
        return distance >= 9.0D && distance <= 256.0D;
    }

    @Override
    public void start() {
        // Zero delay makes the first tick ask for a path at once.
        this.delay = 0;
    }

    @Override
    public void stop() {
        this.parent = null;
    }

    @Override
    public void tick() {
        // The delay counts down each tick; at zero or below it resets to 10 and paths toward the
        // adult's current position, so a moving adult is tracked in half-second steps.
        if (--this.delay <= 0) {
            this.delay = 10;
            this.child.getNavigator().tryMoveTo(this.parent, this.moveSpeed);
        }
    }
}

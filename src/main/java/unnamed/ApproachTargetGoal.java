/*
 * Drives a FuseMob's state value from its current target. When usable, the goal stops navigation
 * and records the target. Each tick it then sets state 1 while that target is within seven blocks
 * and visible, and -1 otherwise. Flags.isEnabled() gates both the start test and the ticking.
 */
package unnamed;

public class ApproachTargetGoal extends Goal
{
    FuseMob owner;
    Entity target;
    
    public ApproachTargetGoal(final FuseMob entry) {
        this.owner = entry;
        this.setFlags(1);
    }
    
    @Override
    public boolean canUse() {
        final boolean c = Flags.isEnabled();
        final Entity currentTarget = this.owner.getTarget();
        if (c) {
            // A positive state keeps the goal usable even with no target. Otherwise the target
            // must be within 3 blocks (squared distance under 9).
            if (this.owner.getState() > 0) {
                return true;
            }
            if (currentTarget == null) {
                return false;
            }
            return this.owner.distanceToSqr(currentTarget) < 9.0;
        }
        return this.owner.distanceToSqr(currentTarget) != 9.0;
    }
    
    @Override
    public void start() {
        this.owner.getNavigation().stop();
        this.target = this.owner.getTarget();
    }
    
    @Override
    public void stop() {
        this.target = null;
    }
    
    @Override
    public void tick() {
        final boolean c = Flags.isEnabled();
        if (!c || this.target == null) {
            this.owner.setState(-1);
            return;
        }
        // back off when the target is too far away or out of sight
        if (this.owner.distanceToSqr(this.target) > 49.0) {
            this.owner.setState(-1);
            return;
        }
        if (!this.owner.getSensing().canSee(this.target)) {
            this.owner.setState(-1);
            return;
        }
        this.owner.setState(1);
    }
}

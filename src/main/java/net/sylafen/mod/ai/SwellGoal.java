package net.sylafen.mod.ai;

import net.sylafen.ai.Creeper;

import unnamed.Entity;
import unnamed.Goal;

/**
 * The fuse goal of {@link Creeper}: it stands still and swells (fuse state 1) while its target is close and in
 * sight, and lets the fuse run back (state -1) once the target is out of reach or hidden.
 */
public class SwellGoal extends Goal {
    private final Creeper owner;
    private Entity target;

    public SwellGoal(Creeper owner) {
        this.owner = owner;
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        Entity currentTarget = this.owner.getAttackTarget();
        // Starts within distance 3 (9 is 3 squared), or at any distance while the fuse already
        // burns.
        return this.owner.getFuseState() > 0 || currentTarget != null && this.owner.distanceToSqr(currentTarget) < 9.0;
    }

    @Override
    public void start() {
        this.owner.getNavigation().stop();
        // Fixed at start; a new attack target is not followed until the goal starts again.
        this.target = this.owner.getAttackTarget();
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void tick() {
        // Backs off only past distance 7 (49 is 7 squared), wider than the start distance of 3, so
        // small moves do not flip the fuse.
        if (this.target == null || this.owner.distanceToSqr(this.target) > 49.0
                || !this.owner.getSensing().canSee(this.target)) {
            this.owner.setFuseState(-1);
        } else {
            this.owner.setFuseState(1);
        }
    }
}

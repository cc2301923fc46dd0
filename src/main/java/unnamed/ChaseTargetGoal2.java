package unnamed;

import javax.annotation.Nullable;

/**
 * The base of the goals that pick a mob's target: it keeps the target while that stays alive and
 * within the mob's reach, and drops it when the goal stops.
 */
public abstract class ChaseTargetGoal2 extends Goal {
    /** The mob whose target this goal picks; navigator and mob name the same mob. */
    protected final MobBase taskOwner;
    protected final MobBase navigator;
    protected final MobBase mob;
    protected boolean shouldCheckSight;
    private final boolean nearbyOnly;
    @Nullable
    protected Entity target;
    /** With sight checked: how many ticks the target may stay out of sight before the goal lets it go. */
    protected int timeLimit = 60;
    /**
     * Ticks in a row the target has been out of sight; reset when it is seen and when the goal
     * starts.
     */
    private int unseenTicks;

    public ChaseTargetGoal2(MobBase creature, boolean checkSight) {
        this(creature, checkSight, false);
    }

    public ChaseTargetGoal2(MobBase creature, boolean checkSight, boolean onlyNearby) {
        this.taskOwner = creature;
        this.navigator = creature;
        this.mob = creature;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = onlyNearby;
    }

    /** Goes on while the mob's target lives and stays within the target distance. */
    @Override
    public boolean canContinueToUse() {
        // Prefers the mob's current target and falls back to the one this goal picked.
        Entity current = this.taskOwner.getAttackTarget();
        if (current == null) {
            current = this.target;
        }
        if (current == null || !current.isEntityAlive()) {
            return false;
        }
        double distance = this.getTargetDistance();
        // Squared distances are compared, so the range is squared too. E.g. a follow range of 16
        // allows a squared distance of up to 256.
        if (this.taskOwner.getDistanceSq(current) > distance * distance) {
            return false;
        }
        if (this.shouldCheckSight) {
            if (this.taskOwner.getSensing().canSee(current)) {
                this.unseenTicks = 0;
            } else if (++this.unseenTicks > this.timeLimit) {
                return false;
            }
        }
        // Written back every tick, so a target taken from the fallback becomes the mob's target.
        this.taskOwner.setAttackTarget(current);
        return true;
    }

    public boolean canContinue() {
        return this.canContinueToUse();
    }

    /** How many ticks the mob keeps after a target it cannot see. */
    public ChaseTargetGoal2 setUnseenMemoryTicks(int ticks) {
        this.timeLimit = ticks;
        return this;
    }

    /** How far away a target may be: the reach of the mob's home bound, or its follow range. */
    protected double getTargetDistance() {
        // The home-bound reach applies only when this goal is nearby-only and the mob has a range;
        // otherwise the follow-range attribute is used.
        return this.nearbyOnly && this.taskOwner.hasTargetRange() ? this.taskOwner.getTargetRange()
                : this.taskOwner.getAttribute(Attributes2.FOLLOW_RANGE).getValue();
    }

    protected double getFollowRange() {
        return this.getTargetDistance();
    }

    protected double targetRange() {
        return this.getTargetDistance();
    }

    @Override
    public void start() {
        this.unseenTicks = 0;
    }

    @Override
    public void stop() {
        // Both the mob's target and this goal's are cleared, so the next run cannot fall back to
        // an old one.
        this.taskOwner.setAttackTarget(null);
        this.target = null;
    }

    /** Whether the entity may be this goal's target. */
    protected boolean canUseTarget(@Nullable Entity candidate, boolean includeInvincible) {
        // isValidTarget rejects null first, so candidate is never null when its position is built
        // for the range check.
        return isValidTarget(this.taskOwner, candidate, includeInvincible, this.shouldCheckSight)
                && this.taskOwner.isWithinRange(new BlockPos2(candidate));
    }

    /**
     * Whether the attacker may target the entity: a living other entity, not on its team, in its
     * sight where sight is checked, and, unless invincible ones count, not invulnerable.
     */
    public static boolean isValidTarget(Entity3 attacker, @Nullable Entity target, boolean includeInvincible, boolean checkSight) {
        if (target == null || target == attacker || !target.isEntityAlive()) {
            return false;
        }
        if (attacker.isOnSameTeam(target)) {
            return false;
        }
        if (checkSight && !attacker.getSensing().canSee(target)) {
            return false;
        }
        // Invulnerable targets pass only when includeInvincible is true.
        return includeInvincible || !target.isInvulnerable();
    }
}

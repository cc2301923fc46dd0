package unnamed;

/**
 * The target goal of a village's guard ({@link IgnitingMonster}): it takes on whoever most lately
 * attacked the village, or now and then a player whom the village holds in low regard.
 */
class DefendVillageGoal extends ChaseTargetGoal2 {
    private final IgnitingMonster guard;
    private Entity aggressor;

    DefendVillageGoal(IgnitingMonster guard) {
        super(guard, false, true);
        this.guard = guard;
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        Village2 village = this.guard.getTracker();
        if (village == null) {
            return false;
        }
        this.aggressor = village.findNearestAggressor(this.guard);
        // A FuseMob is never taken as a target, even when it attacked the village.
        if (this.aggressor instanceof FuseMob) {
            return false;
        }
        if (this.canUseTarget(this.aggressor, false)) {
            return true;
        }
        // Only one check in 20 on average falls back to a player the village holds in low regard.
        if (this.guard.getRandom().nextInt(20) != 0) {
            return false;
        }
        this.aggressor = village.getNearestTargetPlayer(this.guard);
        return this.canUseTarget(this.aggressor, false);
    }

    @Override
    public void start() {
        // The target is set before the base start runs.
        this.guard.setAttackTarget(this.aggressor);
        super.start();
    }
}

package unnamed;

/** The axe-swinging raider's last target goal: while its angry flag is set it goes for any living thing it can attack. */
public class FlagCheckGoal extends NearestTargetGoal2 {
    private final AggressiveMonster mob;

    public FlagCheckGoal(AggressiveMonster mob) {
        super(mob, Entity.class, 0, true, true, AggressiveMonster.targetSelector);
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // angry is tested first, so the parent's target search is skipped while the mob is calm.
        return this.mob.angry && super.canUse();
    }
}

package unnamed;

/**
 * The melee attack of a climbing mob ({@link ForestAnimal}): it chases and bites like any melee
 * mob, but in bright light it gives up the hunt now and then, and its reach grows with its width.
 */
public class ClimberAttackGoal extends ChaseGoal {
    public ClimberAttackGoal(MobBase mob) {
        super(mob, 1.0D, true);
    }

    @Override
    public boolean canContinueToUse() {
        if (this.mob.getBrightness() >= 0.5F && this.mob.getRandom().nextInt(100) == 0) {
            this.mob.setAttackTarget(null);
            return false;
        }
        return super.canContinueToUse();
    }

    @Override
    protected double getAttackReach(Entity target) {
        return 4.0F + target.width;
    }
}

package unnamed;

/**
 * The target goal of a mob that hunts only in the dark ({@link ForestAnimal}): it picks the
 * nearest entity of the class like any such goal, and lets it go once the mob stands in bright
 * light.
 */
public class HurtByTargetGoal extends NearestTargetGoal2 {
    public HurtByTargetGoal(MobBase mob, Class targetClass) {
        super(mob, targetClass, true);
    }

    @Override
    public boolean canUse() {
        // Darkness is tested first, so the parent's nearest-target search runs only while the
        // mob's brightness is below 0.5; a brightly lit mob drops its goal.
        return this.taskOwner.getBrightness() < 0.5F && super.canUse();
    }
}

package unnamed;

/**
 * The fortress dweller that leaves others be until one of them hurts it or one of its kind
 * ({@link AttackGoal2}); then it turns on that one for a while. Fire does not harm it.
 */
public class RangedMob extends MobBase {
    /** Ticks it stays angry; 0 while calm. */
    private int angerLevel;

    public RangedMob(World world) {
        super(world);
        this.isImmuneToFire = true;
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.registerMobFixes(registry, RangedMob.class);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(2, new ChaseGoal(this, 1.0D, false));
        this.targetSelector.addGoal(1, new AttackGoal2(this));
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Counts down once per update. The target is cleared only on the tick the count reaches
        // zero, so a target set while calm is left alone.
        if (this.angerLevel > 0 && --this.angerLevel == 0) {
            this.setAttackTarget(null);
        }
    }

    /** Turns on the entity and keeps after it for 400 ticks. */
    public void becomeAngryAt(Entity entity) {
        // Each new hurt restarts the full 400 ticks rather than adding to what is left.
        this.angerLevel = 400;
        this.setAttackTarget(entity);
    }

    public boolean isAngry() {
        return this.angerLevel > 0;
    }
}

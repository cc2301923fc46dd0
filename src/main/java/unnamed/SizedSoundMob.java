package unnamed;

/** The monster that ocean-structure pieces place in their rooms when they are built. */
public class SizedSoundMob extends Mob2 {
    public SizedSoundMob(World world) {
        super(world);
    }

    /** Takes as target a player or squid more than three blocks away ({@link RangeFilter3}). */
    @Override
    protected void registerGoals() {
        // Entity.class lets every entity reach the filter, so RangeFilter3 alone decides the
        // target.
        this.targetSelector.addGoal(1, new NearestTargetGoal2(this, Entity.class, 10, true, false, new RangeFilter3(this)));
    }

    public static void registerEntity(Registry2 registry) {
        Entity3.register(registry, SizedSoundMob.class);
    }
}

package unnamed;

/** A monster of the walking-dead kind: villages are besieged by it, and it has its own head. */
public class Rideable extends Mob2 {
    public Rideable(World world) {
        super(world);
    }

    public static void registerFixes(Registry2 registry) {
        registerMobFixes(registry, Rideable.class);
    }

    /** Whether it is going for a target: its arms are then raised high. */
    public boolean isLarge() {
        return this.getAttackTarget() != null;
    }
}

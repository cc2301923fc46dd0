package unnamed;

import java.util.function.Function;

/**
 * The dragon's phases: each makes the phase object (a {@link WorldObject}) that steers a given
 * dragon while it is in that phase. A phase whose class is not among the files keeps the dragon on
 * its course (no target of its own) until another phase is set.
 */
public class PhaseType {
    /**
     * Holds nine slots. Each create takes the first free one, so ids follow the order of the
     * fields below, from 0 to 8. A tenth create would run past the end, so adding a phase means
     * growing this array. getTotalPhases reads its length.
     */
    private static final PhaseType[] TYPES = new PhaseType[9];

    public static final PhaseType HOLDING_PATTERN = create(null, "HoldingPattern");
    public static final PhaseType ZONE = create(ZoneTask::new, "Zone");
    public static final PhaseType RETRY = create(RetryTask::new, "Retry");
    public static final PhaseType WANDER = create(WanderTask3::new, "Wander");
    public static final PhaseType HOLD = create(null, "Hold");
    public static final PhaseType PATH_CHASE = create(PathChaser::new, "PathChase");
    public static final PhaseType SITTING_FLAMING = create(EffectEntity::new, "SittingFlaming");
    public static final PhaseType ENGAGE = create(null, "Engage");
    public static final PhaseType TAKEOFF = create(null, "Takeoff");

    private final Function<PhaseController, WorldObject> factory;
    private final int id;
    private final String name;

    private PhaseType(int id, Function<PhaseController, WorldObject> factory, String name) {
        this.id = id;
        this.factory = factory;
        this.name = name;
    }

    private static PhaseType create(Function<PhaseController, WorldObject> factory, String name) {
        int id = 0;
        // Scans for the first empty slot. The fields run in order during class initialisation, so
        // this never sees a gap.
        while (TYPES[id] != null) {
            ++id;
        }
        PhaseType type = new PhaseType(id, factory, name);
        TYPES[id] = type;
        return type;
    }

    /** A new phase object of this type for the dragon. */
    public WorldObject createPhase(PhaseController dragon) {
        // A phase without a factory gets a plain BaseBehavior whose only change is to report this
        // type.
        if (this.factory != null) {
            return this.factory.apply(dragon);
        }
        // The anonymous class reads this type through the local, so getType answers the type that
        // made it.
        PhaseType type = this;
        return new BaseBehavior(dragon) {
            @Override
            public PhaseType getType() {
                return type;
            }
        };
    }

    public int getId() {
        return this.id;
    }

    public static int getTotalPhases() {
        return TYPES.length;
    }

    @Override
    public String toString() {
        return this.name + " (#" + this.id + ")";
    }
}

package unnamed;

/**
 * A mob that roams the forests, one at a time.
 */
public class WanderingEntity extends MobBase {
    /**
     * The world is handed straight to MobBase; this class adds no state of its own.
     */
    public WanderingEntity(World world) {
        super(world);
    }

    /**
     * Registers this class under Entity3's registration with the given registry; it needs no
     * instance to do so.
     */
    public static void registerEntityType(Registry2 registry) {
        Entity3.register(registry, WanderingEntity.class);
    }
}

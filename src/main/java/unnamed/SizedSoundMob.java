package unnamed;

/** The monster that ocean-structure pieces place in their rooms when they are built. */
public class SizedSoundMob extends Mob2 {
    public SizedSoundMob(World world) {
        super(world);
    }

    public static void registerEntity(Registry2 registry) {
        Entity3.register(registry, SizedSoundMob.class);
    }
}

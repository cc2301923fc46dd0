package unnamed;

/** A sound the game can play, known by its name. */
public class SoundEvent {
    /** Every sound of the game under its name, as {@link SoundEvents} makes them. */
    public static final BiomeIdMap REGISTRY = new BiomeIdMap();
    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /** The id that the sound registry keeps this event under. */
    public NamespacedId getId() {
        // A new id is made from the name on each call; nothing is cached.
        return new NamespacedId(this.name);
    }

    @Override
    public String toString() {
        return this.name;
    }
}

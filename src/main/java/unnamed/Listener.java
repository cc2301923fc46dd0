package unnamed;

/**
 * Hears each sound the client's {@link SoundHandler} plays while it is registered there.
 */
public interface Listener {
    /** The sound played, as the event it was looked up under. */
    void updateEntry(SettingsSource source, EntityUpdate update);
}

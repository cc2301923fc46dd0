package unnamed;

/**
 * Plays the client's sounds; the buttons hand it to playPressSound when clicked.
 */
public class SoundHandler
{
    /** What a sound plays as when its event has no sounds: at the source's own volume and pitch. */
    public static final Shape2 MISSING = new Shape2(1.0F, 1.0F);
    /**
     * Looked up by getEntry.
     */
    private final KeyedRegistry<EntityUpdate> entries = new KeyedRegistry<>();
    /** Those that hear each sound played (the on-screen names of sounds heard). */
    private final java.util.List<Listener> listeners = new java.util.ArrayList<>();

    /** Stops every sound playing; the client plays none yet, so there is none to stop. */
    public void stopAll()
    {
    }

    public void register(Listener listener)
    {
        this.listeners.add(listener);
    }

    public void unregister(Listener listener)
    {
        // Removes one registration; a listener added twice is told twice until removed twice.
        this.listeners.remove(listener);
    }

    /**
     * Plays the sound: looks up the event it names and tells those that hear the sounds played. The client has
     * no audio output yet, so nothing sounds aloud; a sound whose event the client knows of no sounds of is not heard.
     */
    public void playSound(SettingsSource sound)
    {
        final EntityUpdate entry = sound.findEntry(this);
        // An unknown event reaches no listener.
        if (entry == null)
        {
            return;
        }
        // A copy, so a listener may register or unregister while being told.
        for (final Listener listener : new java.util.ArrayList<>(this.listeners))
        {
            listener.updateEntry(sound, entry);
        }
    }

    public void play(SettingsSource sound)
    {
        // Another name for playSound.
        this.playSound(sound);
    }

    /** The sound event registered under the id, or null when the client knows none. */
    @javax.annotation.Nullable
    public EntityUpdate getEntry(NamespacedId id)
    {
        return this.entries.get(id);
    }
}

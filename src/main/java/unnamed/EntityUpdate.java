package unnamed;

/**
 * A sound event as the sound registry keeps it, under its id.
 */
public interface EntityUpdate {
    /**
     * The id the sound registry keeps this event under.
     */
    NamespacedId getId();

    /** The sound that this event plays next. */
    Shape2 getShape();

    /** The name shown for the sound when it is heard, or null for none. */
    @javax.annotation.Nullable
    Packet2 getPacket();
}

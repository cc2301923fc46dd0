package unnamed;

/**
 * Stand-in for the outside music streaming service whose session the options screen's log-out button
 * ends: this client never signs in to it, so there is no session and the button stays disabled.
 */
public class MusicSession {
    /** The client's session with the service. */
    public static final MusicSession current = new MusicSession();

    /** Whether the session is signed in; never, here. */
    public boolean isEnabled() {
        // While this is false, the options screen's log-out button stays disabled.
        return false;
    }
}

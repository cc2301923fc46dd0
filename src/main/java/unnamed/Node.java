package unnamed;

/** The listener type that ListenerCallbacks extends. */
public interface Node {
}

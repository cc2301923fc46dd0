package unnamed;

/** What a {@link Listener3} is told it entered or left. */
public interface ListenerTarget {
}

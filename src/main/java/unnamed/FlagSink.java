package unnamed;

/** Takes the state of a flag when a {@link PendingFlag} is flushed. */
public interface FlagSink {
    void accept(boolean value);
}

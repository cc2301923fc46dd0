package unnamed;

/**
 * What a {@link ChunkSource2} watches: it takes the flag's state when flushed (as any {@link FlagSink})
 * and is refreshed while the flag is set.
 */
public interface Navigation extends FlagSink {
    void refresh();
}

package unnamed;

/** What draws a chunk cache's buffer: sets the vertex pointers up over the bound buffer (ChunkCache.flush). */
public interface OffsetRenderer {
    /**
     * The buffer must already be bound before this is called; only the pointers are set here.
     */
    void setupVertexArray();
}

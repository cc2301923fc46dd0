package unnamed;

/** A piece of saving work that the background queue drives step by step. */
public interface ChunkSaver {
    /** Does the next step and tells whether more work remains. */
    boolean needsSave();
}

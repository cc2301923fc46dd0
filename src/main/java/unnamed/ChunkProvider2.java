package unnamed;

import javax.annotation.Nullable;

/**
 * Where a world takes its chunks from: the ones already held, and new ones loaded or made on demand.
 */
public interface ChunkProvider2 {
    /** The chunk at x, z when it is already held, else null. */
    @Nullable
    Chunk getChunk(int x, int z);

    /** The chunk at x, z, loading or making it when it is not held yet. */
    Chunk provideChunk(int x, int z);

    /** Lets go of chunks no longer wanted; answers whether any work was done. */
    boolean unloadTick();

    String debugString();

    boolean chunkExists(int x, int z);
}

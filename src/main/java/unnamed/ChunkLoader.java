package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Reads chunks of one dimension from its save and writes them back.
 */
public interface ChunkLoader {
    /** The saved chunk at x, z, or null when none is saved there. */
    @Nullable
    Chunk loadChunk(World world, int x, int z) throws IOException;

    boolean hasChunk(int x, int z);

    void saveChunk(World world, Chunk chunk) throws IOException, IOFault;

    /** Saves what a chunk holds beside its blocks, as it is let go. */
    void unloadChunk(World world, Chunk chunk) throws IOException;

    void tick();

    /** Writes out everything still waiting. */
    void saveAll();
}

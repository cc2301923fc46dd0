package unnamed;

import javax.annotation.Nullable;

/**
 * The chunks of the client's world: it holds just the chunks the server has told it to load, until the
 * server tells it to drop them; a chunk it does not hold reads as one blank chunk with nothing in it.
 */
public class LoadingContext implements ChunkProvider2 {
    private final World world;
    /** Answers for every chunk not held: it is empty. */
    private final Chunk blankChunk;
    private final PositionMap chunks = new PositionMap(this, 8192);

    public LoadingContext(World world) {
        this.world = world;
        // One blank chunk at 0, 0 answers for every position not held.
        this.blankChunk = new EmptyWorldProvider(world, 0, 0);
    }

    /** Makes a new chunk at x, z, which the server's data fills next. */
    public Chunk loadChunk(int x, int z) {
        Chunk chunk = new Chunk(this.world, x, z);
        this.chunks.put(ChunkPos.toLong(x, z), chunk);
        // The chunk is already in the map before onLoad runs.
        chunk.onLoad();
        return chunk;
    }

    /** Drops the chunk at x, z, as the server tells the client when it leaves the player's view. */
    public void unloadChunk(int x, int z) {
        Chunk chunk = this.provideChunk(x, z);
        // The blank chunk is never unloaded; only real held chunks are.
        if (!chunk.isEmpty()) {
            chunk.onUnload();
        }
        this.chunks.remove(ChunkPos.toLong(x, z));
    }

    @Override
    @Nullable
    public Chunk getChunk(int x, int z) {
        return this.chunks.get(ChunkPos.toLong(x, z));
    }

    @Override
    public Chunk provideChunk(int x, int z) {
        Chunk chunk = this.getChunk(x, z);
        return chunk == null ? this.blankChunk : chunk;
    }

    /** The client drops chunks only when the server says so, never on its own. */
    @Override
    public boolean unloadTick() {
        return false;
    }

    @Override
    public String debugString() {
        return "Client chunks held: " + this.chunks.size();
    }

    @Override
    public boolean chunkExists(int x, int z) {
        // Only held chunks count; the blank answer does not.
        return this.chunks.containsKey(ChunkPos.toLong(x, z));
    }
}

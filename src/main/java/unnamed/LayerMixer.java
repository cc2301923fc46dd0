package unnamed;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.List;

/**
 * Keeps the biomes of recently asked 16 x 16 columns so that a biome source works out each column
 * once; columns not asked for in a while are dropped by {@link #cleanup}.
 */
public class LayerMixer {
    /** How long, in milliseconds, a column is kept after it was last asked for. */
    private static final long KEEP_MILLIS = 30000L;
    /** How often, in milliseconds, cleanup looks for old columns. */
    private static final long CLEANUP_MILLIS = 7500L;

    final BiomeSource world;
    private final Long2ObjectMap<Chunk2> columns = new Long2ObjectOpenHashMap<>(4096);
    private final List<Chunk2> entries = Lists.newArrayList();
    private long lastCleanup;

    public LayerMixer(BiomeSource source) {
        this.world = source;
    }

    /** The column holding block x, z, worked out when it is not kept yet. */
    public Chunk2 getEntry(int x, int z) {
        // The arithmetic shift floors negatives: block -1 falls in column -1, block 17 in column
        // 1.
        x >>= 4;
        z >>= 4;
        long key = ChunkPos.toLong(x, z);
        Chunk2 column = this.columns.get(key);
        if (column == null) {
            column = new Chunk2(this, x, z);
            this.columns.put(key, column);
            this.entries.add(column);
        }
        // Every ask renews the column, so cleanup keeps it for another 30 seconds.
        column.inhabitedTime = System.currentTimeMillis();
        return column;
    }

    public Biome getChunkOrDefault(int x, int z, Biome defaultBiome) {
        // Looks up the block's own biome by block coordinates; null becomes the default.
        Biome biome = this.getEntry(x, z).getBlock(x, z);
        return biome == null ? defaultBiome : biome;
    }

    /** The 256 biomes of the column holding block x, z, x fastest. */
    public Biome[] getSections(int x, int z) {
        return this.getEntry(x, z).blocks;
    }

    public void cleanup() {
        long now = System.currentTimeMillis();
        // Runs at most every 7.5 seconds, but at once if the clock went back.
        if (now - this.lastCleanup <= CLEANUP_MILLIS && now >= this.lastCleanup) {
            return;
        }
        this.lastCleanup = now;
        // Walks from the end so that removing by index skips nothing.
        for (int i = this.entries.size() - 1; i >= 0; --i) {
            Chunk2 column = this.entries.get(i);
            long idle = now - column.inhabitedTime;
            // A time in the future, from a clock set back, also drops the column.
            if (idle > KEEP_MILLIS || idle < 0L) {
                this.entries.remove(i);
                this.columns.remove(ChunkPos.toLong(column.chunkX, column.chunkZ));
            }
        }
    }
}

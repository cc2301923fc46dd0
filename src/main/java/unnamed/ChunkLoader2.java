package unnamed;

import com.google.common.cache.CacheLoader;

/** Loads the cached view of the block at a position for a {@link CubeMatcher} search. */
public class ChunkLoader2 extends CacheLoader<BlockPos2, LazyResolver> {
    private final World world;
    private final boolean allData;

    public ChunkLoader2(World world, boolean allData) {
        this.world = world;
        this.allData = allData;
    }

    @Override
    public LazyResolver load(BlockPos2 pos) {
        return new LazyResolver(this.world, pos, this.allData);
    }
}

package unnamed;

import com.google.common.cache.LoadingCache;

/**
 * Where a {@link CubeMatcher} pattern was found: its corner, the two directions it lies along, and
 * the cached blocks it was tested on.
 */
public class Match {
    private final BlockPos2 corner;
    private final Direction2 forwards;
    private final Direction2 up;
    private final LoadingCache<BlockPos2, LazyResolver> cellCache;
    /**
     * Kept with the match; getCell does not bound a, b or c by them.
     */
    private final int height;
    private final int width;
    private final int depth;

    public Match(BlockPos2 corner, Direction2 forwards, Direction2 up, LoadingCache<BlockPos2, LazyResolver> cellCache,
                 int height, int width, int depth) {
        this.corner = corner;
        this.forwards = forwards;
        this.up = up;
        this.cellCache = cellCache;
        this.height = height;
        this.width = width;
        this.depth = depth;
    }

    /** The corner the pattern was found from. */
    public BlockPos2 getCenter() {
        return this.corner;
    }

    /** The block at the pattern's place (across, down, along), as the match was tested on it. */
    public LazyResolver getCell(int a, int b, int c) {
        // Maps (a, b, c) from the corner along forwards and up to a world position. It then reads
        // that position through the shared cell cache.
        return this.cellCache.getUnchecked(CubeMatcher.offsetPosition(this.corner, this.forwards, this.up, a, b, c));
    }
}

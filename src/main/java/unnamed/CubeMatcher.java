/*
 * Matches a three-dimensional grid of predicates against world cells, trying several origins near
 * a start position and several orientations. find builds one cache of positions to resolvers,
 * walks the origins and direction pairs, and for each asks matchesAt. matchesAt maps every grid
 * index to a world position through offsetPosition and stops at the first failing predicate. The
 * first full match comes back as a Match holding the origin, directions, cache and sizes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import javax.annotation.Nullable;

public class CubeMatcher {
    /**
     * Indexed [depth][width][height] and assumed rectangular, since matchesAt walks every index up
     * to the sizes read from the first slices.
     */
    private final Predicate<LazyResolver>[][][] predicates;
    private final int depth;
    private final int width;
    private final int height;
    /**
     * Message of the IllegalArgumentException thrown by offsetPosition for an unusable direction
     * pair.
     */
    private static final String errorMessage;

    static {
        // decodes the message text in place, one character per step
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 51;
        boolean decode = length <= 1;
        String message;
        while (true) {
            if (decode) {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 90;
                        break;
                    }
                    case 1: {
                        mask = 37;
                        break;
                    }
                    case 2: {
                        mask = 15;
                        break;
                    }
                    case 3: {
                        mask = 82;
                        break;
                    }
                    case 4: {
                        mask = 57;
                        break;
                    }
                    case 5: {
                        mask = 51;
                        break;
                    }
                    default: {
                        mask = 95;
                    }
                }
                chars[index] = (char)(chars[index] ^ (key ^ mask));
                ++index;
                decode = false;
                continue;
            }
            if (length <= index) {
                message = new String(chars).intern();
                break;
            }
            decode = true;
        }
        errorMessage = message;
    }

    /**
     * Keeps the given array and reads its sizes from index 0 only. An empty outer or middle array
     * leaves the later sizes at 0, so matchesAt tests nothing and returns a Match.
     */
    public CubeMatcher(Predicate<LazyResolver>[][][] predicates) {
        this.predicates = predicates;
        this.depth = predicates.length;
        if (this.depth <= 0) {
            this.width = 0;
            this.height = 0;
            return;
        }
        this.width = predicates[0].length;
        if (this.width <= 0) {
            this.height = 0;
            return;
        }
        this.height = predicates[0][0].length;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * The cache is shared by every call within one find, so a position checked under several
     * orientations is loaded once.
     */
    @Nullable
    private Match matchesAt(BlockPos2 pos, Direction2 dirA, Direction2 dirB, LoadingCache<BlockPos2, LazyResolver> cellCache) {
        for (int n = 0; n < this.height; ++n) {
            for (int n2 = 0; n2 < this.width; ++n2) {
                for (int n3 = 0; n3 < this.depth; ++n3) {
                    boolean bl = this.predicates[n3][n2][n].apply(cellCache.getUnchecked(CubeMatcher.offsetPosition(pos, dirA, dirB, n, n2, n3)));
                    if (!bl) {
                        return null;
                    }
                }
            }
        }
        return new Match(pos, dirA, dirB, cellCache, this.height, this.width, this.depth);
    }

    @Nullable
    public Match find(World world, BlockPos2 pos) {
        LoadingCache<BlockPos2, LazyResolver> cellCache = CubeMatcher.newCache(world, false);
        // Origins come from the box spanning pos to pos shifted by n-1 on each axis, where n is
        // the largest grid size.
        int n = Math.max(Math.max(this.height, this.width), this.depth);
        boolean bl = Flags.isEnabled();
        for (BlockPos2 blockPos2 : (Iterable<BlockPos2>) BlockPos2.allInBox(pos, pos.offset(n - 1, n - 1, n - 1))) {
            for (Direction2 direction2 : Direction2.values()) {
                // With the flag off, the search returns null at the first origin before any
                // pattern is tested.
                if (!bl) {
                    return null;
                }
                // Equal and opposite directions are skipped, so offsetPosition never throws from
                // here and its cross product is never zero.
                for (Direction2 direction22 : Direction2.values()) {
                    if (direction22 == direction2) continue;
                    if (direction22 == direction2.getOpposite()) continue;
                    Match match = this.matchesAt(blockPos2, direction2, direction22, cellCache);
                    if (match != null) {
                        return match;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Guava cache with no size limit that fills each entry on first lookup through ChunkLoader2;
     * find passes false for allData.
     */
    public static LoadingCache<BlockPos2, LazyResolver> newCache(World world, boolean allData) {
        return CacheBuilder.newBuilder().build(new ChunkLoader2(world, allData));
    }

    /**
     * a, b and c are the height, width and depth indices: pos moves c steps along dirA, b steps
     * against dirB and a steps along dirA cross dirB. With dirA (1,0,0), dirB (0,1,0), cross
     * (0,0,1), a=2, b=1 and c=3, the result is pos offset by (3,-1,2).
     */
    protected static BlockPos2 offsetPosition(BlockPos2 pos, Direction2 dirA, Direction2 dirB, int a, int b, int c) {
        boolean bl = Flags.isEnabled();
        // Equal directions always throw, and opposite ones throw only with the flag on; otherwise
        // their zero cross product drops the height axis.
        if (dirA == dirB || (bl && dirA == dirB.getOpposite())) {
            throw new IllegalArgumentException(errorMessage);
        }
        BlockPos blockPos = new BlockPos(dirA.getOffsetX(), dirA.getOffsetY(), dirA.getOffsetZ());
        BlockPos blockPos2 = new BlockPos(dirB.getOffsetX(), dirB.getOffsetY(), dirB.getOffsetZ());
        BlockPos cross = blockPos.crossProduct(blockPos2);
        return pos.offset(blockPos2.getX() * -b + cross.getX() * a + blockPos.getX() * c,
                blockPos2.getY() * -b + cross.getY() * a + blockPos.getY() * c,
                blockPos2.getZ() * -b + cross.getZ() * a + blockPos.getZ() * c);
    }
}

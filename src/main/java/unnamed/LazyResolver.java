package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

/**
 * Caches the block state and tile entity found at a position in a world.
 */
public class LazyResolver {
    private final World world;
    private final BlockPos key;
    private final boolean lazy;
    private BlockState cachedValue;
    private TileEntity cachedAlt;
    private boolean loaded;

    public LazyResolver(World world, BlockPos position, boolean lazy) {
        this.world = world;
        this.key = position;
        this.lazy = lazy;
    }

    /**
     * Gets the block state, or {@code null} if the flag is unset and the position is not loaded.
     */
    public BlockState getValue() {
        if (cachedValue == null && (lazy || this.world.isLoaded(this.key))) {
            cachedValue = this.world.getBlockState(key);
        }

        return cachedValue;
    }

    /**
     * Gets the tile entity, looking it up only once.
     */
    @Nullable
    public TileEntity getAlt() {
        if (cachedAlt == null && !loaded) {
            cachedAlt = this.world.getTileEntity(this.key);
            loaded = true;
        }

        return this.cachedAlt;
    }

    /**
     * Gets the block position of this block state.
     */
    public BlockPos getKey() {
        return key;
    }

    /**
     * Wraps the input predicate in a {@link MatchingPredicate}.
     */
    public static Predicate filter(Predicate predicate) {
        return new MatchingPredicate(predicate);
    }
}

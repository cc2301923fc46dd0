package unnamed;

import com.google.common.base.Predicate;

/**
 * The facings {@link RedstoneWireBlock#connection} allows: up and the four sides, never down (no
 * meta value of the block reads back as down).
 */
class NotNoneFilter implements Predicate<Direction> {
    @Override
    public boolean apply(Direction direction) {
        // Up passes the filter; DOWN is the only facing refused.
        return direction != Direction.DOWN;
    }
}

package unnamed;

import java.util.Iterator;

/**
 * The positions of a box, both corners included, walked by a {@link TileRangeIterator} that moves one
 * mutable position along.
 */
class TileRange implements Iterable {
    /**
     * Both corners are included: a box from (0,0,0) to (1,1,1) holds eight positions.
     */
    final int minX;
    final int minY;
    final int minZ;
    final int maxX;
    final int maxY;
    final int maxZ;

    TileRange(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    @Override
    public Iterator iterator() {
        return new TileRangeIterator(this);
    }
}

package unnamed;

import java.util.Iterator;

/** Every block position in a box, from its low corner to its high corner, both included. */
class RangeBounds implements Iterable<BlockPos> {
    final int originX;
    final int originY;
    final int originZ;
    final int sizeX;
    final int sizeY;
    final int sizeZ;

    RangeBounds(BlockPos from, BlockPos to) {
        // The corners may come in any order; min and max sort each axis.
        this.originX = Math.min(from.getX(), to.getX());
        this.originY = Math.min(from.getY(), to.getY());
        this.originZ = Math.min(from.getZ(), to.getZ());
        // The size fields hold the high corner, not a count: a range from 2 to 5 gives origin 2
        // and size 5.
        this.sizeX = Math.max(from.getX(), to.getX());
        this.sizeY = Math.max(from.getY(), to.getY());
        this.sizeZ = Math.max(from.getZ(), to.getZ());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<BlockPos> iterator() {
        // Each call makes a new iterator, so the box can be walked any number of times.
        return new WindowIterator(this);
    }
}

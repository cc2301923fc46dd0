package unnamed;

/** The one position a {@link PositionRangeIterator} moves along its range. */
class OctreeNode extends MutableBlockPos {
    /** The iterator passes 3; nothing reads it. */
    OctreeNode(int x, int y, int z, int unused) {
        super(x, y, z);
    }

    /**
     * The same instance is moved in place and returned for chaining, so anyone keeping it sees it
     * change.
     */
    OctreeNode setPosition(int x, int y, int z) {
        this.setXyz(x, y, z);
        return this;
    }
}

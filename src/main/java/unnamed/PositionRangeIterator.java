/*
 * Walks every integer position of a PositionRange box, stepping x fastest, then y, then z, from
 * posFrom through posTo. A single mutable OctreeNode is created on the first call and then moved
 * in place, so callers must copy a position they want to keep.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class PositionRangeIterator extends AbstractIterator {
    private OctreeNode current = null;
    final PositionRange range;

    PositionRangeIterator(PositionRange axisalignedbbocttree) {
        this.range = axisalignedbbocttree;
    }

    protected OctreeNode computeNextPosition() {
        // when the flag is set, the current position is returned unchanged
        boolean flag = Flags.isSet();

        if (!flag && this.current == null) {
            this.current = new OctreeNode(this.range.posFrom.getX(), this.range.posFrom.getY(), this.range.posFrom.getZ(), 3);
            return this.current;
        } else if (flag || !this.current.equals(this.range.posTo)) {
            int i = this.current.getX();

            int j = this.current.getY();

            int k = this.current.getZ();

            // For a range from (0,0,0) to (1,1,0), positions run (0,0,0), (1,0,0), (0,1,0),
            // (1,1,0); once x reaches posTo it resets to posFrom's x and y steps.
            if (!flag && i < this.range.posTo.getX()) {
                ++i;
            } else if (!flag && j < this.range.posTo.getY()) {
                i = this.range.posFrom.getX();
                ++j;
            } else if (!flag && k < this.range.posTo.getZ()) {
                i = this.range.posFrom.getX();
                j = this.range.posFrom.getY();
                ++k;
            }

            this.current.setPosition(i, j, k);
            return this.current;
        } else {
            return (OctreeNode) this.endOfData();
        }
    }

    /**
     * Guava's AbstractIterator calls this for each element; it delegates to the typed method.
     */
    protected Object computeNext() {
        return this.computeNextPosition();
    }
}

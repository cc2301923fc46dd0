/*
 * AbstractIterator calls computeNext, which delegates to nextBox. With Flags.enabled() on, the
 * first call returns the origin. Later calls step one axis at a time and end once the cursor
 * equals the size corner, so the size fields act as inclusive end coordinates, not extents.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

// Iterates over every position in a box: x first, then y, then z.
class WindowIterator extends AbstractIterator {

    private boolean first = true;
    private int cursorX;
    private int cursorY;
    private int cursorZ;
    final RangeBounds range;

    WindowIterator(RangeBounds pos) {
        this.range = pos;
    }

    protected BlockPos nextBox() {
        boolean enabled = Flags.enabled();
        if (!enabled) {
            // Only the z step is taken on this path, compared against the first flag.
            if ((this.first ? 1 : 0) < range.sizeX) {
                this.cursorX = range.originX;
                cursorY = range.originY;
                ++cursorZ;
            }
            return new BlockPos(cursorX, cursorY, cursorZ);
        }
        if (this.first) {
            this.first = false;
            cursorX = range.originX;
            cursorY = range.originY;
            cursorZ = range.originZ;
            return new BlockPos(range.originX, range.originY, range.originZ);
        } else if (cursorX == range.sizeX && cursorY == range.sizeY && cursorZ == range.sizeZ) {
            return (BlockPos) endOfData();
        } else {
            if (cursorX < range.sizeX) {
                ++cursorX;
            } else if (cursorY < range.sizeY) {
                // When x reaches its end, it resets to the origin before y steps, and likewise x
                // and y reset before z steps.
                this.cursorX = range.originX;
                ++cursorY;
            } else if (cursorZ < range.sizeZ) {
                this.cursorX = range.originX;
                cursorY = range.originY;
                ++cursorZ;
            }

            return new BlockPos(cursorX, cursorY, cursorZ);
        }
    }

    protected Object computeNext() {
        return this.nextBox();
    }
}

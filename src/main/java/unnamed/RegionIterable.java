/*
 * Yields each integer position of an inclusive box lazily: every iterator keeps its own x, y, z
 * cursor and a done flag, and next returns the current position before stepping the cursor like an
 * odometer.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Every position of a box, both corners included, x fastest, then y, then z; each a new position. */
class RegionIterable implements Iterable<BlockPos2> {
    private final int x1;
    private final int y1;
    private final int z1;
    private final int x2;
    private final int y2;
    private final int z2;

    RegionIterable(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.x1 = x1;
        this.y1 = y1;
        this.z1 = z1;
        this.x2 = x2;
        this.y2 = y2;
        this.z2 = z2;
    }

    @Override
    public Iterator<BlockPos2> iterator() {
        return new Iterator<BlockPos2>() {
            private int x = x1;
            private int y = y1;
            private int z = z1;
            // Any min above its max makes the box empty: with x1 = 3 and x2 = 2, hasNext is false
            // from the start.
            private boolean done = x1 > x2 || y1 > y2 || z1 > z2;

            @Override
            public boolean hasNext() {
                return !this.done;
            }

            @Override
            public BlockPos2 next() {
                if (this.done) {
                    throw new NoSuchElementException();
                }
                BlockPos2 pos = new BlockPos2(this.x, this.y, this.z);
                // Box (0,0,0) to (1,1,0) gives (0,0,0), (1,0,0), (0,1,0), (1,1,0); at the last one
                // no coordinate can grow, so done is set after returning it.
                if (this.x < x2) {
                    ++this.x;
                } else if (this.y < y2) {
                    this.x = x1;
                    ++this.y;
                } else if (this.z < z2) {
                    this.x = x1;
                    this.y = y1;
                    ++this.z;
                } else {
                    this.done = true;
                }
                return pos;
            }
        };
    }
}

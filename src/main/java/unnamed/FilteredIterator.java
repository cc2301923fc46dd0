/*
 * Walks an iterator of chunk trackers and yields only the chunks that still need work or have a
 * watcher nearby, skipping trackers that hold no chunk. computeNext delegates to findNext, which
 * loops until one chunk qualifies or the input runs out and endOfData is returned.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

class FilteredIterator extends AbstractIterator<Chunk> {

    final Iterator iterator;

    final ChunkTracker2 tracker;

    FilteredIterator(ChunkTracker2 owner, Iterator i) {
        this.tracker = owner;
        this.iterator = i;
    }

    protected Chunk findNext() {
        while (true) {
            if (this.iterator.hasNext()) {
                ChunkTracker chunkTracker = (ChunkTracker) this.iterator.next();
                Chunk chunk = chunkTracker.getChunk();

                if (chunk == null) {
                    continue;
                }

                // A chunk that is populated but not yet light-populated, or not yet ticked, is
                // returned at once. Any other chunk is returned only if a watcher passing
                // pendingFilter is within 128.
                if (!chunk.isLightPopulated() && chunk.isPopulated()) {
                    return chunk;
                }

                if (!chunk.wasTicked()) {
                    return chunk;
                }

                if (!chunkTracker.hasWatcherWithin(128.0, ChunkTracker2.pendingFilter)) {
                    continue;
                }

                return chunk;
            }

            return this.endOfData();
        }
    }

    @Override
    protected Chunk computeNext() {
        return findNext();
    }

}

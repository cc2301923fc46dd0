/*
 * Long-keyed map of Chunk values that keeps its LoadingContext owner and whose table never
 * shrinks.
 */
package unnamed;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

class PositionMap extends Long2ObjectOpenHashMap<Chunk> {
	final LoadingContext owner;
	
	PositionMap(LoadingContext owner, int numEntries) {
		super(numEntries);

		this.owner = owner;
	}
	
	// only ever grows, never shrinks the table
	@Override
	protected void rehash(int newSize) {
		// The key array's length is the current table size, so requests at or below it are
		// ignored.
		if (newSize > this.key.length) {
			super.rehash(newSize);
		}
	}
}

/*
 * Pairs two positions as an iterable range; each iterator() call builds a fresh
 * PositionRangeIterator over this object.
 */
package unnamed;

import java.util.Iterator;

final class PositionRange implements Iterable {
	final BlockPos2 posFrom;
	final BlockPos2 posTo;
	
	
	PositionRange(BlockPos2 posFrom, BlockPos2 posTo) {
		this.posFrom = posFrom;
		this.posTo = posTo;
	}
	
	
	@Override
	public Iterator iterator() {
		return new PositionRangeIterator(this);
	}
}

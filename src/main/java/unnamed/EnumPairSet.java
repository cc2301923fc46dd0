/*
 * Holds a symmetric relation between Direction values as bits of one long, one bit per ordered
 * pair. setPair and markAllPairs write both orderings, while isPairSet reads a single bit.
 * toString prints the relation as a grid headed by each value's first letter, with a Y or n per
 * off-diagonal cell.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public class EnumPairSet {
	// One bit per ordered pair, at index from.ordinal() + to.ordinal() * valueCount
	private long bits;
	private static final int valueCount = Direction.values().length;
	private static final String diagonalMark = "";

	/**
	 * Marks every ordered pair of the set's members, each member paired with itself included; an
	 * empty set leaves the bits unchanged.
	 */
	public void markAllPairs(Set<Direction> set) {
		Iterator var3 = set.iterator();

		while (var3.hasNext()) {
			Direction from = (Direction) var3.next();
			Iterator var5 = set.iterator();

			while (var5.hasNext()) {
				Direction to = (Direction) var5.next();
				this.setPair(from, to, true);
			}
		}
	}

	public void setPair(Direction from, Direction to, boolean isSet) {
		// Writing both orderings keeps isPairSet(a, b) equal to isPairSet(b, a); with a valueCount
		// of 4, ordinals 1 and 2 set bits 9 and 6.
		this.setBit(from.ordinal() + to.ordinal() * valueCount, isSet);
		this.setBit(to.ordinal() + from.ordinal() * valueCount, isSet);
	}

	public void setAll(boolean isSet) {
		// -1L sets every bit of the long.
		this.bits = isSet ? -1L : 0L;
	}

	public boolean isPairSet(Direction from, Direction to) {
		return this.getBit(from.ordinal() + to.ordinal() * valueCount);
	}

	@Override
	public String toString() {
		StringBuilder data = new StringBuilder();
		data.append(' ');

		for (Direction from : Direction.values()) {
			data.append(' ').append(from.toString().toUpperCase().charAt(0));
		}

		data.append('\n');

		for (Direction from : Direction.values()) {
			data.append(from.toString().toUpperCase().charAt(0));

			for (Direction to : Direction.values()) {
				if (from == to) {
					data.append(diagonalMark);
				} else {
					// Rows are indexed by from and columns by to.
					boolean isSet = this.isPairSet(from, to);
					data.append(' ').append(isSet ? 'Y' : 'n');
				}
			}

			data.append('\n');
		}

		return data.toString();
	}

	private boolean getBit(int i) {
		return (this.bits & (1L << i)) != 0L;
	}

	private void setBit(int i, boolean isSet) {
		if (isSet) {
			this.enableBit(i);
		} else {
			this.disableBit(i);
		}
	}

	private void enableBit(int bit) {
		this.bits |= 1L << bit;
	}

	private void disableBit(int bit) {
		this.bits &= ~(1L << bit);
	}

}

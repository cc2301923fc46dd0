/*
 * Maps Direction2 ordinals to case numbers: WEST 1, EAST 2, NORTH 3, SOUTH 4, and every other
 * constant 0. Each store catches NoSuchFieldError, so one absent constant leaves the rest filled.
 */
package unnamed;

class OrdinalSwitchMap {
	static final int[] ordinalMap = new int[Direction2.values().length];

	static {
		try {
			ordinalMap[Direction2.WEST.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Direction2.EAST.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Direction2.NORTH.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
			;
		}

		try {
			ordinalMap[Direction2.SOUTH.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
			;
		}

	}
}

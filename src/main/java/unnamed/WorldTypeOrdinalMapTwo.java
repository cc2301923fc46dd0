/*
 * Builds the same ordinal table as the first map: SAVE, LOAD, KEYED and DATA map to 1 through 4,
 * and other constants map to 0.
 */
package unnamed;

class WorldTypeOrdinalMapTwo {
	static final int[] ordinalMap;

	static {
		ordinalMap = new int[WorldType.values().length];

		// A constant missing at runtime throws NoSuchFieldError, which skips only its own entry.
		try {
			ordinalMap[WorldType.SAVE.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.LOAD.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.KEYED.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.DATA.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}

	}
}

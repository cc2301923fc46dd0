package unnamed;

class WorldTypeOrdinalMapTwo {
	static final int[] ordinalMap;

	static {
		ordinalMap = new int[WorldType.values().length];

		try {
			ordinalMap[WorldType.FIRST.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.SECOND.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.THIRD.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
		}

		try {
			ordinalMap[WorldType.FOURTH.ordinal()] = 4;
		} catch (NoSuchFieldError ex) {
		}

	}
}

/*
 * Lookup table indexed by Direction2.ordinal(), holding 1 to 4 for NORTH, SOUTH, WEST and EAST and
 * 0 for any other constant. Each entry is set in its own try, so a constant missing at run time,
 * which raises NoSuchFieldError, leaves the other entries filled.
 */
package unnamed;

class ModeOrdinalMap {
    static final int[] ordinalMap = new int[Direction2.values().length];

    static {
        try {
            ModeOrdinalMap.ordinalMap[Direction2.NORTH.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ModeOrdinalMap.ordinalMap[Direction2.SOUTH.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ModeOrdinalMap.ordinalMap[Direction2.WEST.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            ModeOrdinalMap.ordinalMap[Direction2.EAST.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}

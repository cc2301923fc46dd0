/*
 * Builds a table indexed by Direction2 ordinal that gives DOWN through EAST the values 1 to 6,
 * with 0 for any other constant.
 */
package unnamed;

// Maps Direction2 ordinals to switch case indices
class EnumMapping {

    /**
     * Sized from values() so every ordinal has a slot; slots never assigned keep Java's default 0.
     */
    static final int[] ordinalMap = new int[Direction2.values().length];

    static {
        // Each assignment has its own try, so a constant that throws NoSuchFieldError leaves only
        // its own slot at 0.
        try {
            ordinalMap[Direction2.DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction2.UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction2.NORTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction2.SOUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction2.WEST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            ordinalMap[Direction2.EAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

    }
}

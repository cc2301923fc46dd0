/*
 * Maps Direction2 ordinals to the indices 1 to 6 for the six named directions, filled once when
 * the class loads.
 */
package unnamed;

class EnumIndexMap {

    /**
     * Sized to every Direction2 constant, so any constant not assigned below keeps the default 0.
     */
    static final int[] ordinalIndex = new int[Direction2.values().length];

    static {
        // Each assignment is guarded on its own, so a missing constant skips only its entry.
        try {
            ordinalIndex[Direction2.DOWN.ordinal()] =  1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalIndex[Direction2.UP.ordinal()] =  2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalIndex[Direction2.NORTH.ordinal()] =  3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalIndex[Direction2.SOUTH.ordinal()] =  4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalIndex[Direction2.WEST.ordinal()] =  5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalIndex[Direction2.EAST.ordinal()] =  6;
        } catch (NoSuchFieldError ignored) {}
    }
}

package unnamed;

/**
 * Maps Direction2 ordinals to the cases that structure bounds and pieces switch on: north 1,
 * south 2, west 3, east 4; up and down stay 0.
 */
class OrientationMap {
    static final int[] INDEX = new int[Direction2.values().length];
    /**
     * This is the same array under a second name, so a write through either name changes both.
     */
    static final int[] byDirection = INDEX;

    static {
        // Up and down are not assigned and keep the array's default of 0.
        INDEX[Direction2.NORTH.ordinal()] = 1;
        INDEX[Direction2.SOUTH.ordinal()] = 2;
        INDEX[Direction2.WEST.ordinal()] = 3;
        INDEX[Direction2.EAST.ordinal()] = 4;
    }
}

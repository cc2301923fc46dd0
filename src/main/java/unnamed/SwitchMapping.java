package unnamed;

/**
 * The case numbers {@link RedstoneWireBlock} switches on for its facing: EAST 1, WEST 2, SOUTH 3,
 * NORTH 4 (its meta values, as getStateFromMeta reads them back); UP and DOWN stay 0.
 */
class SwitchMapping {
    static final int[] mapping = new int[Direction.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing from Direction at run time
        // (NoSuchFieldError) leaves only its own case at 0.
        try {
            mapping[Direction.EAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Direction.WEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Direction.SOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Direction.NORTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

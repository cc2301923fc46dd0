package unnamed;

class DirectionSwitchMap {
    /**
     * Maps ordinals to case numbers 1 to 4; a missing constant is skipped and other slots stay 0.
     */
    static final int[] ordinalIndex = new int[Direction.values().length];

    static {
        try {
            ordinalIndex[Direction.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Direction.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Direction.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndex[Direction.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}

package unnamed;

/** The case PillarBlock's shape switch takes for each axis: its Z and Y shapes are cases 2 and 3, X the rest. */
final class PillarMaps {
    static final int[] AXIS_INDEX = new int[Axis.values().length];

    static {
        // Cases count from 1. An Axis constant with no entry here stays 0.
        AXIS_INDEX[Axis.X.ordinal()] = 1;
        AXIS_INDEX[Axis.Z.ordinal()] = 2;
        AXIS_INDEX[Axis.Y.ordinal()] = 3;
    }

    private PillarMaps() {
    }
}

package unnamed;

/** Case numbers for switches over turns and mirrors: each non-identity value from 1, the identity 0. */
class SwitchMode {
    static final int[] rotationMap = new int[Rotation.values().length];
    static final int[] typeMap = new int[Mirror.values().length];

    static {
        // This table has its own order, with CLOCKWISE_180 first, unlike SwitchMaps; a switch
        // reading it must use these case numbers.
        rotationMap[Rotation.CLOCKWISE_180.ordinal()] = 1;
        rotationMap[Rotation.COUNTERCLOCKWISE_90.ordinal()] = 2;
        rotationMap[Rotation.CLOCKWISE_90.ordinal()] = 3;
        typeMap[Mirror.LEFT_RIGHT.ordinal()] = 1;
        typeMap[Mirror.FRONT_BACK.ordinal()] = 2;
    }
}

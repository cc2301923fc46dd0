package unnamed;

/**
 * Maps each texture-generation coordinate to its case number (1 to 4) in the state manager's
 * switch; also the marker type of the state holders' package constructors.
 */
class KindOrdinalMap {
    static final int[] ordinals = new int[Kind2.values().length];

    static {
        // Numbers start at 1, so 0 marks a coordinate not listed here.
        ordinals[Kind2.S.ordinal()] = 1;
        ordinals[Kind2.T.ordinal()] = 2;
        ordinals[Kind2.R.ordinal()] = 3;
        ordinals[Kind2.Q.ordinal()] = 4;
    }
}

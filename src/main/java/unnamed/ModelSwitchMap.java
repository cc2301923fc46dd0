package unnamed;

/**
 * Switch table for the {@link Direction2} face a {@link Wolf} (the shell mob) is attached by: ordinal to case number
 * (DOWN 1, EAST 2, WEST 3, NORTH 4, SOUTH 5, UP 6), as {@link MobRenderer2} and its head layer {@link ModelRenderer3} read it.
 */
final class ModelSwitchMap {
    /**
     * Sized to cover every Direction2 constant. A constant not set below keeps 0, which matches
     * none of the cases 1 to 6.
     */
    static final int[] variantCases = new int[Direction2.values().length];

    static {
        variantCases[Direction2.DOWN.ordinal()] = 1;
        variantCases[Direction2.EAST.ordinal()] = 2;
        variantCases[Direction2.WEST.ordinal()] = 3;
        variantCases[Direction2.NORTH.ordinal()] = 4;
        variantCases[Direction2.SOUTH.ordinal()] = 5;
        variantCases[Direction2.UP.ordinal()] = 6;
    }

    private ModelSwitchMap() {
    }
}

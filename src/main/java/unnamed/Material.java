package unnamed;

/**
 * The three kinds of matter the switch tables of SwitchMaps4 and EnumSwitchMaps6 tell apart: the only
 * constants any file names on this enum.
 */
public enum Material {
    /**
     * The order fixes the ordinals: SOLID 0, LIQUID 1, GAS 2.
     */
    SOLID,
    LIQUID,
    GAS
}

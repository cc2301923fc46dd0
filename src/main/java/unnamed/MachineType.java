package unnamed;

/**
 * The three sizes EnumOrdinalMap9's table tells apart: the only constants any file names on this enum.
 */
public enum MachineType {
    /**
     * The order fixes the ordinals: SMALL 0, MEDIUM 1, LARGE 2.
     */
    SMALL,
    MEDIUM,
    LARGE
}

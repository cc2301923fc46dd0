package net.sylafen.explosives;

/**
 * The kinds of {@link TypedEntity}, each drawn with its own texture (MachineRenderer names the same
 * kinds EntityVariant). BASIC is the kind a new one starts as.
 */
public enum EntityKind {
    BASIC,
    ASTRA,
    HOROS,
    ROKS,
    FALKOR;

    /** The kind of the ordinal as saved. */
    public static EntityKind fromOrdinal(int ordinal) {
        // Saved ordinals follow the constant order, so reordering changes saved kinds; ordinals
        // outside 0 to 4 throw.
        return values()[ordinal];
    }
}

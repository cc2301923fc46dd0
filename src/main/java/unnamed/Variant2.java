package unnamed;

/** The two kinds of the underground tunnel structure: the plain one, and the one built in the badlands (StructureStart2). */
public enum Variant2 {
    /**
     * fromOrdinal reads stored ordinals, so reordering these changes what stored values mean.
     */
    NORMAL,
    MESA;

    /** The kind stored under that ordinal; the plain one for an ordinal that none has. */
    public static Variant2 fromOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : NORMAL;
    }
}

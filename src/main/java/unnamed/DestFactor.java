package unnamed;

/** Destination blend factors; the paired names match those of SourceFactor. */
public enum DestFactor {
    ZERO(0),
    ONE(1),
    ONE_MINUS_SRC_ALPHA(771),
    DST_ALPHA(772),
    /**
     * Aliases: GLINT and ALPHA_DEST take ONE's value, RESET and COLOR_DEST take
     * ONE_MINUS_SRC_ALPHA's.
     */
    GLINT(1),
    RESET(771),
    COLOR_DEST(771),
    ALPHA_DEST(1);

    public final int value;

    DestFactor(int value) {
        this.value = value;
    }
}

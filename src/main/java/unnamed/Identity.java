package unnamed;

/**
 * The kinds of short plant that grow on grass: the dry bush that never grows, plain grass, and the
 * fern. Grass is the common kind and the fern the rare one.
 */
public enum Identity implements NamedValue {
    BARREN(0, "barren"),
    DEFAULT(1, "default"),
    ALTERNATE(2, "alternate");

    /**
     * Aliases, not more kinds: GRASS, COMMON and DEFAULT are one constant, so values() still holds
     * three.
     */
    public static final Identity GRASS = DEFAULT;
    public static final Identity COMMON = DEFAULT;
    public static final Identity FERN = ALTERNATE;
    public static final Identity RARE = ALTERNATE;

    /**
     * The number the kind is stored under; byMeta reads it back.
     */
    private final int meta;
    private final String name;

    Identity(int meta, String name) {
        this.meta = meta;
        this.name = name;
    }

    public int getMeta() {
        return this.meta;
    }

    /** The kind stored under meta; an unknown meta reads as the dry bush. */
    public static Identity byMeta(int meta) {
        for (Identity kind : values()) {
            if (kind.meta == meta) {
                return kind;
            }
        }
        return BARREN;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Gives the lowercase name, the same text as getName.
        return this.name;
    }
}

package unnamed;

/**
 * How a scored item's value is shown.
 */
public enum EntryKind {
    STANDARD,
    HEARTS;

    /**
     * Locale.ROOT keeps the lower-casing independent of the default locale: HEARTS always travels
     * as "hearts".
     */
    private final String name = this.name().toLowerCase(java.util.Locale.ROOT);

    /** The name it travels under. */
    public String getName() {
        return this.name;
    }

    /** The kind with this name; STANDARD for a name not known. */
    public static EntryKind byName(String name) {
        // A null name matches no constant, so it also gives STANDARD.
        for (EntryKind kind : values()) {
            if (kind.name.equals(name)) {
                return kind;
            }
        }
        return STANDARD;
    }
}

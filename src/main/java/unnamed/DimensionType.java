package unnamed;

/**
 * The kind of a dimension: its id (0 for the surface, where portals are lit) and the suffix that
 * names its saved data apart from the other dimensions' data.
 */
public enum DimensionType {
    SURFACE(0, ""),
    END(1, "_end");

    /**
     * Kept apart from the ordinal, so reordering the constants leaves the ids as they are.
     */
    private final int id;
    private final String suffix;

    DimensionType(int id, String suffix) {
        this.id = id;
        this.suffix = suffix;
    }

    public int getId() {
        return this.id;
    }

    public String getSuffix() {
        return this.suffix;
    }
}

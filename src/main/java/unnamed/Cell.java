package unnamed;

/**
 * The kind of wood a log or leaves block is made of; the value of their variant property.
 */
public enum Cell implements NamedValue {
    BASE,
    SPRUCE,
    OAK,
    JUNGLE,
    /** The dark wood that structures in the badlands are built of (VariantPiece's planks). */
    ALTERNATE;

    @Override
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

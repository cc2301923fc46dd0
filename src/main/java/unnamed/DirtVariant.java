package unnamed;

/**
 * The kinds of dirt: plain dirt, coarse dirt and podzol.
 */
public enum DirtVariant implements NamedValue {
    DIRT,
    COARSE_DIRT,
    PODZOL;

    @Override
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

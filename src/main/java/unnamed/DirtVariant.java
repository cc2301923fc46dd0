package unnamed;

/**
 * The kinds of dirt: plain dirt, coarse dirt and podzol.
 */
public enum DirtVariant implements NamedValue {
    DIRT,
    COARSE_DIRT,
    PODZOL;

    /**
     * The meta is the ordinal, so reordering the constants changes every stored meta.
     */
    public int getMeta() {
        return this.ordinal();
    }

    public static DirtVariant fromMeta(int meta) {
        // A meta outside 0 to 2 falls back to DIRT rather than throwing, so 5 or -1 gives DIRT.
        return values()[meta < 0 || meta >= values().length ? 0 : meta];
    }

    /** The map colour: the dirt colour, podzol's darker brown. */
    public ColorPalette getMapColor() {
        return this == PODZOL ? ColorPalette.COLOR_34 : ColorPalette.COLOR_10;
    }

    @Override
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

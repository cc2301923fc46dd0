package unnamed;

/**
 * The kind of wood a log or leaves block is made of; the value of their variant property.
 */
public enum Cell implements NamedValue {
    BASE(ColorPalette.COLOR_13),
    SPRUCE(ColorPalette.COLOR_13),
    OAK(ColorPalette.COLOR_13),
    JUNGLE(ColorPalette.COLOR_13),
    /** The dark wood that structures in the badlands are built of (VariantPiece's planks). */
    ALTERNATE(ColorPalette.COLOR_26);

    /** The kind a block of wood takes when nothing else is set: the first, as the planks take it. */
    public static final Cell DEFAULT = BASE;
    /**
     * Taken once, since values() answers a new array on every call.
     */
    private static final Cell[] BY_META = values();
    /** The map colour of the wood: that of the oak fence, and the dark oak fence's for the dark wood. */
    private final ColorPalette mapColor;

    Cell(ColorPalette mapColor) {
        this.mapColor = mapColor;
    }

    public ColorPalette getMapColor() {
        return this.mapColor;
    }

    /** The meta a block or item of this wood carries. */
    public int getMeta() {
        // The meta is the declaration position, so reordering or inserting constants changes the
        // metas already stored.
        return this.ordinal();
    }

    /** The kind stored under meta, or the first one for a meta out of range. */
    public static Cell fromMeta(int meta) {
        // E.g. meta 4 gives ALTERNATE; meta 5 or -1 gives BASE.
        return meta >= 0 && meta < BY_META.length ? BY_META[meta] : DEFAULT;
    }

    @Override
    public String getName() {
        // Locale.ROOT keeps the name the same under every default locale.
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

package unnamed;

/**
 * The variants of the loose ground block {@link HeightmapType2}, each stored under its own meta value.
 */
public enum BlockProperty implements NamedValue {
    DEFAULT(ColorPalette.COLOR_2),
    SECONDARY(ColorPalette.COLOR_10);

    /**
     * This array is indexed by meta, and the meta is the ordinal. Reordering the constants changes
     * which variant a stored meta reads back as.
     */
    private static final BlockProperty[] BY_META = values();
    private final ColorPalette mapColor;

    BlockProperty(ColorPalette mapColor) {
        this.mapColor = mapColor;
    }

    public int getMeta() {
        return this.ordinal();
    }

    public ColorPalette getMapColor() {
        return this.mapColor;
    }

    /** The variant stored under meta, or the first one for a meta out of range. */
    public static BlockProperty fromMeta(int meta) {
        return meta >= 0 && meta < BY_META.length ? BY_META[meta] : DEFAULT;
    }

    public int getLightValue() {
        return 0;
    }

    @Override
    public String getName() {
        // The name is lower-cased with Locale.ROOT, so it comes out the same whatever the default
        // locale is.
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

package unnamed;

/** The sixteen dye colours, by block meta 0 (white) to 15 (black); a dye item counts the other way. */
public enum BlockKind implements NamedValue {
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GRAY("gray"),
    /**
     * LIGHT_GRAY's name is "silver", not its constant name.
     */
    LIGHT_GRAY("silver"),
    CYAN("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    private final String name;

    BlockKind(String name) {
        this.name = name;
    }

    /**
     * Block meta is the ordinal, as are getMeta, getId and getIndex, so reordering the constants
     * changes every stored value.
     */
    public int getMetadata() {
        return this.ordinal();
    }

    /** The red, green and blue of the colour, each 0 to 1, as its map colour shows it at full light. */
    public float[] getColorComponents() {
        int rgb = ColorPalette.byKey(this).shade(2);
        // Bytes come out of 0xRRGGBB; 0xFF8000 gives 1.0, about 0.502, and 0.0.
        return new float[] {(float) (rgb >> 16 & 255) / 255.0F, (float) (rgb >> 8 & 255) / 255.0F, (float) (rgb & 255) / 255.0F};
    }

    public int getMeta() {
        return this.ordinal();
    }

    public int getId() {
        return this.ordinal();
    }

    public int getIndex() {
        return this.ordinal();
    }

    /**
     * Dye meta runs the other way: WHITE gives 15 and BLACK gives 0.
     */
    public int getDyeMetadata() {
        return 15 - this.ordinal();
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static BlockKind fromMeta(int meta) {
        // A meta below 0 or from 16 up falls back to WHITE rather than throwing.
        return values()[meta < 0 || meta >= 16 ? 0 : meta];
    }

    public static BlockKind byMetadata(int meta) {
        return fromMeta(meta);
    }

    public static BlockKind byIndex(int meta) {
        return fromMeta(meta);
    }

    public static BlockKind byId(int meta) {
        return fromMeta(meta);
    }

    public static BlockKind fromDyeMetadata(int meta) {
        // An out-of-range dye meta is taken as 15, giving WHITE; dye meta 0 gives BLACK.
        return fromMeta(15 - (meta < 0 || meta >= 16 ? 15 : meta));
    }
}

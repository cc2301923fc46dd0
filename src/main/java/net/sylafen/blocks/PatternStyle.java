package net.sylafen.blocks;

import unnamed.NamedValue;

/**
 * The looks a patterned block comes in, by block meta. The three line styles are one item that is
 * laid along the axis it is placed on.
 */
public enum PatternStyle implements NamedValue {
    ORNATE("ornate"),
    PANEL("panel"),
    PRISM("prism"),
    ROAD("road"),
    TILES_LARGE("tiles_large"),
    TILES_MEDIUM("tiles_medium"),
    TILES_SMALL("tiles_small"),
    TWISTED("twisted"),
    LINES_Y("lines_y"),
    LINES_X("lines_x"),
    LINES_Z("lines_z");

    private final String name;

    PatternStyle(String name) {
        this.name = name;
    }

    /**
     * The meta is the ordinal, so inserting or reordering constants changes which style stored
     * meta values read as; new styles belong at the end.
     */
    public int getMetadata() {
        return this.ordinal();
    }

    public int getMeta() {
        return this.ordinal();
    }

    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The part of the item's name for this style; the three line styles are one item. */
    public String getUnlocalizedName() {
        // lines_y, lines_x and lines_z all give "lines"; every other style gives its own name.
        return this.name.startsWith("lines") ? "lines" : this.name;
    }

    /** The style of a meta value; values out of range read as the first style. */
    public static PatternStyle byMetadata(int meta) {
        PatternStyle[] all = values();
        // Eleven styles, so meta 0 to 10 are valid; for example 11 or -1 reads as ORNATE.
        return meta < 0 || meta >= all.length ? all[0] : all[meta];
    }

    /**
     * fromMeta, byMeta, fromIndex and get all give the same answer as byMetadata.
     */
    public static PatternStyle fromMeta(int meta) {
        return byMetadata(meta);
    }

    public static PatternStyle byMeta(int meta) {
        return byMetadata(meta);
    }

    public static PatternStyle fromIndex(int meta) {
        return byMetadata(meta);
    }

    public static PatternStyle get(int meta) {
        return byMetadata(meta);
    }
}

package unnamed;

/**
 * The looks of a {@link TriStateBlock} by block meta: plain, chiseled, and lines laid along the Y, X or Z axis
 * (the three line looks are one item, laid along the axis it is placed on).
 */
public enum ArrowType implements NamedValue {
    DEFAULT("default"),
    CHISELED("chiseled"),
    LINES_Y("lines_y"),
    LINES_X("lines_x"),
    LINES_Z("lines_z");

    private final String name;

    ArrowType(String name) {
        this.name = name;
    }

    /**
     * The meta is the declaration order, so reordering or inserting constants changes which look a
     * stored meta reads as.
     */
    public int getMeta() {
        return this.ordinal();
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The look of a meta value; values out of range read as the first look. */
    public static ArrowType fromMeta(int meta) {
        ArrowType[] all = values();
        return meta < 0 || meta >= all.length ? all[0] : all[meta];
    }
}

package unnamed;

/**
 * What a structure block (StaticBehavior) does when powered: save the blocks of its box as a
 * template, load a template into the world, mark a corner of a box to be saved (KEYED: corners
 * with the same key span the box), or only hold data.
 */
public enum WorldType implements NamedValue {
    /**
     * The order is stored: a constant's ordinal is its meta, and meta 0 is the fallback.
     */
    SAVE,
    LOAD,
    KEYED,
    DATA;

    /**
     * Copied once, so that fromMeta does not copy the array on every call.
     */
    private static final WorldType[] BY_META = values();

    public int getMeta() {
        return this.ordinal();
    }

    public static WorldType fromMeta(int meta) {
        // Any value out of range, negative included, gives SAVE.
        return meta >= 0 && meta < BY_META.length ? BY_META[meta] : BY_META[0];
    }

    @Override
    public String getName() {
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

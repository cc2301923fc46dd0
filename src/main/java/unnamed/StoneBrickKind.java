package unnamed;

/** The kinds of stone brick, by block meta: plain, mossy, cracked and chiseled ({@link ServiceTypeX}). */
public enum StoneBrickKind implements NamedValue {
    DEFAULT("default"),
    MOSSY("mossy"),
    CRACKED("cracked"),
    CHISELED("chiseled");

    private final String name;

    StoneBrickKind(String name) {
        this.name = name;
    }

    public int getMetadata() {
        // The meta is the ordinal, so the constants' order is the saved block data; new kinds go
        // only at the end.
        return this.ordinal();
    }

    /** The kind of that meta; a meta that none has gives the plain kind. */
    public static StoneBrickKind byMetadata(int meta) {
        // A meta out of range, such as 7 or -1, falls back to DEFAULT instead of throwing.
        return meta >= 0 && meta < values().length ? values()[meta] : DEFAULT;
    }

    @Override
    public String getName() {
        return this.name;
    }
}

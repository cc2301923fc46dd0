package unnamed;

/**
 * The kinds of two-block-high plant: the tall grass and tall fern that grow from short ones, and
 * the flowers that decorate biomes.
 */
public enum BlockStateProvider implements NamedValue {
    STANDARD(0, "standard"),
    ALTERNATE(1, "alternate"),
    DECORATION(2, "decoration"),
    LILAC(3, "lilac"),
    ROSE_BUSH(4, "rose_bush"),
    PEONY(5, "peony");

    /**
     * getMeta returns this stored number, not the ordinal, so reordering the constants leaves each
     * kind's meta unchanged.
     */
    private final int meta;
    private final String name;

    BlockStateProvider(int meta, String name) {
        this.meta = meta;
        this.name = name;
    }

    public int getMeta() {
        return this.meta;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

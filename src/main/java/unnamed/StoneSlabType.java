package unnamed;

/** The stones a stone slab is cut from. */
public enum StoneSlabType implements NamedValue {
    /**
     * The ordinal is the meta, so new stones go after STONE.
     */
    STONE("stone");

    private final String name;

    StoneSlabType(String name) {
        this.name = name;
    }

    /** The block data number of a slab of this stone. */
    public int getMeta() {
        return this.ordinal();
    }

    @Override
    public String getName() {
        return this.name;
    }
}

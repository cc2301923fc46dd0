package unnamed;

/** Which half of a block space a slab or a two-block plant part takes: the upper or the lower. */
public enum Flag implements NamedValue {
    TOP("top"),
    BOTTOM("bottom");

    private final String name;

    Flag(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }
}

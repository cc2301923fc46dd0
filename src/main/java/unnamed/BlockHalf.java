package unnamed;

/** Which of its two blocks a door block is: the upper or the lower. */
public enum BlockHalf implements NamedValue {
    UPPER("upper"),
    LOWER("lower");

    /**
     * getName gives this lowercase name, not the constant's name.
     */
    private final String name;

    BlockHalf(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }
}

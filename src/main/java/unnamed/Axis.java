package unnamed;

public enum Axis implements NamedValue {
    X("x", true),
    Y("y", false),
    Z("z", true);

    private final String name;
    private final boolean horizontal;

    Axis(String name, boolean horizontal) {
        this.name = name;
        this.horizontal = horizontal;
    }

    public boolean isHorizontal() {
        return this.horizontal;
    }

    public boolean isVertical() {
        return !this.horizontal;
    }

    @Override
    public String getName() {
        return this.name;
    }
}

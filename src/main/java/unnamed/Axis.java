/*
 * The three axes of space, each with the name it is looked up by and whether it lies level (X and
 * Z) or upright (Y).
 */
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

    /** The axis of that name ("x", "y" or "z"); null for any other. */
    public static Axis fromName(String name) {
        // Names are compared exactly, so "X" in capitals, or a null name, gives null.
        for (Axis axis : values()) {
            if (axis.name.equals(name)) {
                return axis;
            }
        }
        return null;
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

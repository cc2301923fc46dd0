/*
 * Resolves global names to constants through byName, a linear search that returns null for unknown
 * names. TIME evaluates to the seconds elapsed since the enum class was initialized.
 */
package net.jalnenex.animation;

/**
 * Values that any expression may read by name, whatever entity is drawn.
 */
public enum NamedValue implements FloatValue {
    TIME("time");

    private static final long START = System.nanoTime();
    private final String name;

    NamedValue(String name) {
        this.name = name;
    }

    public static NamedValue byName(String name) {
        for (NamedValue value : values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public float evaluate() {
        switch (this) {
            case TIME:
                // START is read once, when the class initializes, so TIME counts from then.
                return (System.nanoTime() - START) / 1.0E9F;
            default:
                return 0.0F;
        }
    }
}

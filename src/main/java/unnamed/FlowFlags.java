package unnamed;

/**
 * Switches the code reads to pick its normal path: enabled is on, disabled is off.
 */
public final class FlowFlags {
    private FlowFlags() {
    }

    public static boolean enabled() {
        return true;
    }

    public static boolean disabled() {
        return false;
    }

    public static boolean isActive() {
        return true;
    }

    public static boolean active() {
        return true;
    }

    /** Forces a call past its cache; off, so cached state is reused. */
    public static boolean forced() {
        return false;
    }

    /** The branch that loops forever when taken; never taken. */
    public static boolean divert() {
        return false;
    }

    public static boolean isInverted() {
        return false;
    }
}

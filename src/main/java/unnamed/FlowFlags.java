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

    public static boolean isInverted() {
        return false;
    }
}

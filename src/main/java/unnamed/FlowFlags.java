package unnamed;

/**
 * Switches the code reads to pick its normal path: enabled is on, disabled is off.
 */
public final class FlowFlags {
    /**
     * Only static answers are held here, so the class is never instantiated.
     */
    private FlowFlags() {
    }

    /**
     * enabled and disabled are kept opposite, as are isActive and isInverted.
     */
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
        // Flags.forced answers true. Calls must name this class to get false.
        return false;
    }

    /** The branch that loops forever when taken; never taken. */
    public static boolean divert() {
        return false;
    }

    public static boolean isInverted() {
        return false;
    }

    /** The flag of the odd paths of the message screens; off, so all lines and buttons show. */
    public static boolean isFlagSet() {
        return false;
    }

    /** Whether a screen keeps redrawing without returning; never. */
    public static boolean isSuspended() {
        return false;
    }

    /** Whether a panel's box is blocked to its border width; never, so boxes get their full size. */
    public static boolean isBlocked() {
        return false;
    }

    /** Whether the option menus show the tooltip of the control under a resting pointer; always. */
    public static boolean isSet() {
        return true;
    }

    /** The mobs' goals take their normal path; always. */
    public static boolean isNormal() {
        return true;
    }

    /** The mobs' goals take their altered path; never. */
    public static boolean isAltered() {
        return false;
    }
}

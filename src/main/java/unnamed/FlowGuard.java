package unnamed;

/**
 * Fixed branch choices read by the code they guard; each answers the value under which that code
 * takes its working path.
 */
final class FlowGuard {
    private FlowGuard() {
    }

    /** Particles draw from their sprites and die at their age; atlases fill every particle sprite. */
    static boolean isActive() {
        return true;
    }

    /**
     * isBypassed, bypassed and inverted answer false, so the code run when they answer true is
     * never reached.
     */
    static boolean isBypassed() {
        return false;
    }

    /** Predicates check their bounds and commands run to their end while enabled. */
    static boolean enabled() {
        return true;
    }

    static boolean bypassed() {
        return false;
    }

    static boolean inverted() {
        return false;
    }
}

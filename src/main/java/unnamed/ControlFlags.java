package unnamed;

/**
 * Fixed branch choices read by the code they guard; each answers the value under which that code
 * takes its working path.
 */
final class ControlFlags {
    private ControlFlags() {
    }

    static boolean enabled() {
        return true;
    }
}

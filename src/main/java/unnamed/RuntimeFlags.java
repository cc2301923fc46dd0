package unnamed;

/**
 * Fixed branch choices read by the code they guard; each answers the value under which that code
 * takes its working path.
 */
final class RuntimeFlags {
    private RuntimeFlags() {
    }

    /** Read and write of a state packet mirror each other only in strict mode. */
    static boolean strict() {
        return true;
    }
}

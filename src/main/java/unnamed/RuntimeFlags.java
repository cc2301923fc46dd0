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
        // Each flag is a constant. Changing one switches every reader onto its other path.
        return true;
    }

    /** A wandering flier picks a new spot only while its move control is idle. */
    static boolean mainFlag() {
        return true;
    }

    /** A wandering flier without a home wanders around where it is, trying up to three spots. */
    static boolean altFlag() {
        // altFlag and alternate are false, so those wander rules stay off.
        return false;
    }

    /** A wandering flier picks a new spot when it has none, has reached it or is far from it. */
    static boolean alternate() {
        return false;
    }

    /** A bounded slot filter applies its bound to what its slot accepts. */
    static boolean passThrough() {
        return false;
    }

    /** A stopwatch times only while profiling is on and counts each run once. */
    static boolean strictTiming() {
        return true;
    }
}

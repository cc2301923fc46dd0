package unnamed;

/**
 * Fixed branch choices read by the code they guard (WatchedRegion); each answers the value under
 * which that code takes its working path.
 */
final class Scope0 {
    private Scope0() {
    }

    /** A young one hurt calls the grown ones of its kind around, and the goal ends there. */
    static boolean active() {
        // False, so a hurt young one does not end the goal by calling others.
        return false;
    }

    /** Only the grown ones of the kind take up the fight. */
    static boolean enabled() {
        // True, so only grown ones join the fight.
        return true;
    }
}

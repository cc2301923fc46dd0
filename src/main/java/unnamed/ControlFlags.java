package unnamed;

/**
 * Fixed branch choices read by the code they guard; each answers the value under which that code
 * takes its working path.
 */
final class ControlFlags {
    /**
     * It holds only static answers, so it is never instantiated.
     */
    private ControlFlags() {
    }

    /**
     * Always true, so the guarded code runs.
     */
    static boolean enabled() {
        return true;
    }

    /** The integrated server's player list lets a player log in only after its owner checks (ServerLoginHandler). */
    static boolean primary() {
        return true;
    }

    /** The integrated server's player list keeps its owner's data on leaving (ServerLoginHandler). */
    static boolean secondary() {
        return false;
    }

    /**
     * Always true, so the code that reads it takes its set path.
     */
    static boolean isPrimarySet() {
        return true;
    }

    /**
     * Always true, like isPrimarySet.
     */
    static boolean isSecondarySet() {
        return true;
    }

    /** The profile cache keeps, saves and expires its entries only while checks are on. */
    static boolean checksEnabled() {
        return true;
    }

    /**
     * Always false, so the checks it guards are never skipped.
     */
    static boolean skipChecks() {
        return false;
    }

    /** An attribute packet writes all its attributes and modifiers unless bypassed. */
    static boolean bypass() {
        return false;
    }

    /** Menus add all their slots while enabled. */
    static boolean isEnabled() {
        return true;
    }

    /** Model elements give every face its UVs, and entity trackers take up each entity, while active. */
    static boolean isActive() {
        return true;
    }

    /** A shortened menu shows one slot of each row only. */
    static boolean isShortened() {
        return false;
    }
}

package unnamed;

/**
 * Fixed branch choices read by the code they guard (BoundsTracker, ChunkSource2); each answers the
 * value under which that code takes its working path.
 */
final class CursorRunner {
    private CursorRunner() {
    }

    /** A map's watcher sends its changed area once, then the whole map every fifth time. */
    static boolean isSuspended() {
        return false;
    }

    /**
     * Always true, so the guarded code in BoundsTracker and ChunkSource2 keeps its active path.
     */
    static boolean isActive() {
        return true;
    }
}

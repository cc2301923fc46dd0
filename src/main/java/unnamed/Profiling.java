package unnamed;

/** Whether the stopwatches time what they wrap; off until something turns it on. */
public final class Profiling {
    /**
     * Shared by every stopwatch; a static boolean starts false.
     */
    public static boolean enabled;

    private Profiling() {
    }
}

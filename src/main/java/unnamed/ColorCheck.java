package unnamed;

/**
 * Frame timing display: while it is on, the profiler times the frame's phases through its hooks.
 */
public class ColorCheck {
    public static final Hook primaryHook = new Hook();
    public static final Hook secondaryHook = new Hook();
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    /** Times one phase: the nanoseconds from the last begin to the end that follows it. */
    public static class Hook {
        private long start;
        private long elapsed;

        public void begin() {
            this.start = System.nanoTime();
        }

        public void end() {
            this.elapsed = System.nanoTime() - this.start;
        }
    }
}

package unnamed;

/**
 * The client's render settings as the code asks them: whether shaders are in use, and whether the
 * frame timing may run on this thread.
 */
public class Log {
    private static boolean shadersEnabled;

    public static boolean isEnabled() {
        return shadersEnabled;
    }

    public static boolean isAvailable() {
        return true;
    }
}

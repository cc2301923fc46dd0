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

    public static boolean containsValue(int value, int[] values) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    /** The objects joined with ", " as their toString gives them. */
    public static String arrayToString(Object[] values) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(values[i]);
        }
        return text.toString();
    }

    public static int[] toIntArray(Integer[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; ++i) {
            result[i] = values[i];
        }
        return result;
    }

    /** The values joined with ", ", as in "1, 2, 3". */
    public static String arrayToString(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(values[i]);
        }
        return text.toString();
    }
}

package app.geometry;

/**
 * Settings of the shader path that its classes read.
 */
public class ResourceUtil {
    /** Name table of the guarded sections; stays null while the client runs normally. */
    private static String[] strings;

    public static String[] loadStrings() {
        return strings;
    }

    public static String[] getFlags() {
        return strings;
    }
}

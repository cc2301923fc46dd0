package unnamed;

/**
 * The client's render settings as the code asks them: whether shaders are in use, and whether the
 * frame timing may run on this thread.
 */
public class Log {
    private static boolean shadersEnabled;
    private static boolean parentSprites;
    private static boolean variantLoading;
    private static final MetadataSerializer METADATA = new MetadataSerializer();

    private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();

    /** Writes a warning to the client's log. */
    public static void warn(String message) {
        LOGGER.warn(message);
    }

    /** Logs the pending GL error, if there is one, with where it was found. */
    public static void checkError(String where) {
        int error = GlStateManager.getError();
        if (error != 0) {
            LOGGER.error(where + ": GL error " + error);
        }
    }

    /** The client whose settings these are. */
    public static GameClient getInstance() {
        return GameClient.getInstance();
    }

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

    /** Whether each sprite carries a second sprite of its own size (read from the same image). */
    public static boolean isParentSpriteEnabled() {
        return parentSprites;
    }

    /** Whether sprites look for their overlay and underlay variants. */
    public static boolean isVariantLoadingEnabled() {
        return variantLoading;
    }

    /** The client's texture atlas. */
    public static ConfigSource getAtlas() {
        return GameClient.getInstance().getConfigSource();
    }

    /** Finds resources on the class path, at assets/namespace/path, with their .mcmeta beside them. */
    public static Finder2 getResourceManager() {
        return location -> {
            String path = assetPath(location);
            java.io.InputStream in = Log.class.getResourceAsStream(path);
            if (in == null) {
                throw new java.io.FileNotFoundException(location.toString());
            }
            return new ResourcePackEntry("default", location, in, Log.class.getResourceAsStream(path + ".mcmeta"), METADATA);
        };
    }

    public static boolean hasResource(NamespacedId location) {
        return Log.class.getResource(assetPath(location)) != null;
    }

    private static String assetPath(NamespacedId location) {
        return "/assets/" + (location.getNamespace().isEmpty() ? "" : location.getNamespace() + "/") + location.getPath();
    }
}

package unnamed;

/**
 * The client's render settings as the code asks them: whether shaders are in use, and whether the
 * frame timing may run on this thread.
 */
public class Log {
    /**
     * All flags start false except elytraTextures and playerOverlays; nothing in this class
     * changes them.
     */
    private static boolean shadersEnabled;
    private static boolean parentSprites;
    private static boolean variantLoading;
    /** Whether players' own cape textures are drawn on their elytra. */
    private static boolean elytraTextures = true;
    /** Whether players' own extra items are drawn on them. */
    private static boolean playerOverlays = true;
    private static boolean itemOverrides;
    private static boolean customColors;
    /** Whether the server hands players the chunks about them a few at a time (view distance / 3 + 1 a tick). */
    private static boolean lazyChunkLoading;
    /** Set with regionCaches: ChunkGrid then hands each render chunk's layer buffers the caches of its 256-block region. */
    private static boolean chunkBuffers;
    private static boolean regionCaches;
    /** Whether BufferedRenderer calls the chunks' lists in batches, one a chunk origin. */
    private static boolean listBatching;
    /** Whether BufferedRenderer binds the active texture again after drawing the chunks. */
    private static boolean rebindTexture;
    /**
     * One serializer is shared by every entry that getResourceManager makes.
     */
    private static final MetadataSerializer METADATA = new MetadataSerializer();
    private static final ResourcePack DEFAULT_PACK = new ClassPathSource();

    private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();

    /** Writes a warning to the client's log. */
    public static void warn(String message) {
        LOGGER.warn(message);
    }

    /** Writes a message to the client's log. */
    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void logWarning(String message) {
        LOGGER.warn(message);
    }

    public static void logError(String message) {
        LOGGER.error(message);
    }

    /** Opens the resource on the class path, as getResourceManager finds it. */
    public static java.io.InputStream openStream(NamespacedId location) throws java.io.FileNotFoundException {
        // A missing resource throws rather than giving null; the caller closes the stream.
        java.io.InputStream in = Log.class.getResourceAsStream(assetPath(location));
        if (in == null) {
            throw new java.io.FileNotFoundException(location.toString());
        }
        return in;
    }

    /** The whole stream read as UTF-8 text. */
    public static String readText(java.io.InputStream in) throws java.io.IOException {
        // Reads to the end but does not close the stream.
        return org.apache.commons.io.IOUtils.toString(in, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The text cut at each of the delimiter characters, without empty pieces. */
    public static String[] split(String text, String delimiters) {
        // Each character of delimiters cuts on its own: "a,,b c" with ", " gives a, b and c, and
        // empty text gives an empty array.
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(text, delimiters);
        java.util.List<String> parts = new java.util.ArrayList<>();
        while (tokens.hasMoreTokens()) {
            parts.add(tokens.nextToken());
        }
        return parts.toArray(new String[0]);
    }

    /** A number fixed for the block position and the side, spread as if at random. */
    public static int countAt(BlockPos2 pos, int side) {
        // The side is mixed in so the six faces of one block get different numbers.
        long hash = MathUtil2.hashCoords(pos.getX(), pos.getY(), pos.getZ()) * 31L + side;
        // The shifts and the multiply spread the bits so neighbouring positions differ widely.
        hash ^= hash >>> 33;
        hash *= 0xff51afd7ed558ccdL;
        hash ^= hash >>> 33;
        // The cast keeps the low 32 bits and the mask clears the sign, so the result lies from 0
        // to Integer.MAX_VALUE.
        return (int) hash & Integer.MAX_VALUE;
    }

    /** Logs the pending GL error, if there is one, with where it was found. */
    public static void checkError(String where) {
        int error = GlStateManager.getError();
        // 0 means no GL error is pending.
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

    public static boolean elytraTexturesEnabled() {
        return elytraTextures;
    }

    /** Whether the extra items players have set up are drawn on them (OverlayRenderer). */
    public static boolean overlaysEnabled() {
        return playerOverlays;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean containsValue(int value, int[] values) {
        // A linear scan; an empty array gives false.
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
        // An empty array gives an empty string.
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
            // A null element throws NullPointerException on unboxing.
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

    /** Whether resource packs may override item textures and effects (the armour pieces among them). */
    public static boolean featureEnabled() {
        return itemOverrides;
    }

    public static boolean isActive() {
        // Answers chunkBuffers, which works together with regionCaches as noted at that field.
        return chunkBuffers;
    }

    public static boolean isVerbose() {
        return regionCaches;
    }

    public static boolean useBatching() {
        return listBatching;
    }

    public static boolean shouldRestoreState() {
        return rebindTexture;
    }

    public static boolean isLazyChunkLoading() {
        return lazyChunkLoading;
    }

    /** Whether resource packs may set colours in place of the built-in ones (CustomColors). */
    public static boolean isCustomColors() {
        return customColors;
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
            // The .mcmeta stream is null when that file is absent; the resource still loads.
            return new ResourcePackEntry("default", location, in, Log.class.getResourceAsStream(path + ".mcmeta"), METADATA);
        };
    }

    /** The client's texture manager. */
    public static TextureManager getTextureManager() {
        return GameClient.getInstance().getTextureManager();
    }

    /** The text as a boolean, "true" or "false" in any case; the fallback for no text or other text. */
    public static boolean parseBoolean(String text, boolean fallback) {
        if (text == null) {
            return fallback;
        }
        String trimmed = text.trim();
        // Case and surrounding spaces are ignored: " TRUE " gives true, and "yes" gives the
        // fallback.
        if (trimmed.equalsIgnoreCase("true")) {
            return true;
        }
        return trimmed.equalsIgnoreCase("false") ? false : fallback;
    }

    /** The pack of the resources that ship with the client. */
    public static ResourcePack getDefaultPack() {
        return DEFAULT_PACK;
    }

    /** The packs the client reads its resources from: the class path's alone, as no others are chosen. */
    public static ResourcePack[] getResourcePacks() {
        // A new array is made each call, so a caller changing it changes nothing here.
        return new ResourcePack[] {DEFAULT_PACK};
    }

    public static boolean hasResource(NamespacedId location) {
        // Checks by URL, so no stream is left open.
        return Log.class.getResource(assetPath(location)) != null;
    }

    private static String assetPath(NamespacedId location) {
        // The leading slash makes the path start at the class path's root. Namespace ns and path
        // a.png give /assets/ns/a.png, and an empty namespace gives /assets/a.png.
        return "/assets/" + (location.getNamespace().isEmpty() ? "" : location.getNamespace() + "/") + location.getPath();
    }
}

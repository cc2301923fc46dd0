/*
 * Holds a flat set of public, mutable float, int and boolean settings plus one static switch for
 * the vertex path; copy hands the whole instance to RenderSettings to build a snapshot from it.
 */
package unnamed;

/**
 * Settings read as a whole: the values that a settings snapshot copies, and the render switches read
 * while drawing.
 */
public class RenderConfig {
    /**
     * No field has an initializer and no constructor is declared, so a new instance starts with
     * every float at 0.0, every int at 0 and every boolean false until callers assign them.
     */
    public float maxWidth;
    public float maxHeight;
    public float bufferWidth;
    public float bufferHeight;
    public float originX;
    public float originY;
    public float scaleFactor;
    public float thumbWidth;
    public float thumbHeight;
    public float tileSize;
    public float lineSpacing;
    public float fontSize;
    public float zoomLevel;
    public float offsetX;
    public float playbackSpeed;
    public float offsetY;
    /**
     * Any code with a reference writes these fields directly; nothing here checks ranges or keeps
     * fields consistent with each other, so any limits belong to the code that sets or reads them.
     */
    public int colorMask;
    public boolean antialiasEnabled;
    public boolean filterEnabled;
    public int workerCount;
    public boolean cacheEnabled;
    public boolean logEnabled;
    public boolean visibleFlag;
    public boolean shadowEnabled;
    public boolean vsyncEnabled;
    public boolean soundEnabled;
    public boolean gridEnabled;
    public boolean edgeEnabled;
    public int maxRetries;
    public boolean autoSaveEnabled;
    public int timeoutMillis;
    public boolean debugMode;
    public int selectedIndex;
    public int colorDepth;
    public int sampleCount;
    public int frameRate;
    public int historyLimit;
    public int pageOffset;
    public int pageSize;
    public int minZoomIndex;
    public int queueDepth;
    public int anchorIndex;
    public int atlasSize;
    public int cellSize;
    public int refreshRate;
    public int rowOffset;
    public int rowCount;
    public int columnCount;
    public int padding;
    public int marginTop;
    public int marginLeft;
    public int borderWidth;
    public int borderStyle;
    public int indentLevel;
    public int gutterWidth;
    public int tickInterval;
    public int pageIndex;
    public int cursorIndex;
    public int scrollLimit;
    public int blurRadius;
    public int focusDelay;
    public int bookmarkIndex;
    public int bufferSize;
    public int keyRepeat;
    public int retryCount;
    public int lastIndex;
    public int chunkSize;
    public int tileCount;
    public int tileStride;
    public int strideOffset;
    public int nodeCount;
    public int frameCount;
    public int levelCount;
    public int slotIndex;
    public int sliceCount;
    public int depthLimit;
    public int versionNumber;
    public int pageLimit;
    public int nodeLimit;
    /**
     * Static, so one value is shared by every instance.
     */
    private static boolean vertexBuilder;

    /** Whether vertex arrays go through the shader vertex builder instead of a plain draw. */
    public static boolean useVertexBuilder() {
        return vertexBuilder;
    }

    /** A snapshot of the values as they stand now. */
    public RenderSettings copy() {
        // Which fields the snapshot holds is decided by the RenderSettings constructor, so a field
        // added here reaches snapshots only if that constructor reads it.
        return new RenderSettings(this);
    }
}

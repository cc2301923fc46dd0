package unnamed;

/** Switches that turn parts of the drawing off. */
public final class RenderFlags {
    /**
     * Not assigned in this class, so it stays false here.
     */
    private static boolean drawingDisabled;

    private RenderFlags() {
    }

    /** While true, vertex buffers are emptied without being drawn. */
    public static boolean isDrawingDisabled() {
        return drawingDisabled;
    }
}

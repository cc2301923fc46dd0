package unnamed;

/** Render switches read while drawing. */
public class RenderConfig {
    private static boolean vertexBuilder;

    /** Whether vertex arrays go through the shader vertex builder instead of a plain draw. */
    public static boolean useVertexBuilder() {
        return vertexBuilder;
    }
}

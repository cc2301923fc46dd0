package unnamed;

/**
 * What a vertex format element holds; the drawer binds each kind to its own client array.
 */
public enum VertexUsage {
    POSITION,
    NORMAL,
    COLOR,
    UV,
    /**
     * PADDING holds no attribute, but its bytes still count in the vertex size.
     */
    PADDING
}

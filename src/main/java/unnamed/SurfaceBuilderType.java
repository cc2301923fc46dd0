package unnamed;

/**
 * The kind of broadleaf forest a biome grows: mixed, full of flowers, of birches, or under a roof of
 * dark oaks.
 */
public enum SurfaceBuilderType {
    /**
     * The default kind: a mixed forest, neither flowered, birch nor roofed.
     */
    NORMAL,
    FLOWER,
    BIRCH,
    ROOFED
}

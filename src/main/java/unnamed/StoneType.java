package unnamed;

/**
 * The kind of conifer forest a biome grows: plain, with giant trees, or with giant spruces.
 */
public enum StoneType {
    NORMAL,
    MEGA,
    MEGA_SPRUCE
}

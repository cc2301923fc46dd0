package unnamed;

/**
 * The kinds of flower a biome picks for the spot it decorates; a biome mostly picks the common kind.
 */
public enum Category {
    COMMON,
    RARE,
    POPPY,
    BLUE_ORCHID,
    WETLAND;
}

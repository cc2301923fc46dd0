package unnamed;

/**
 * What a piston does to a block of a material: push it, break it, stop at it, pass by it, or only
 * push it. The material sets it as its default, solid or cutout layer.
 */
public enum PushReaction {
    NORMAL,
    DESTROY,
    BLOCK,
    IGNORE,
    PUSH_ONLY;

    /**
     * These are aliases of the same constants, so SOLID == DESTROY and CUTOUT == BLOCK.
     */
    public static final PushReaction DEFAULT = NORMAL;
    public static final PushReaction SOLID = DESTROY;
    public static final PushReaction CUTOUT = BLOCK;
}

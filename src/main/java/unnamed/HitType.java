package unnamed;

/** What a traced ray met: nothing, a block's face, or an entity. */
public enum HitType {
    /**
     * MISS: the ray met neither a block nor an entity.
     */
    MISS,
    BLOCK,
    ENTITY
}

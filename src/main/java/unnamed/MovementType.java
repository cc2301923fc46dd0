package unnamed;

/** What moves an entity: itself, or something pushing it. */
public enum MovementType {
    /**
     * SELF is the entity's own motion, and the others name what pushes it.
     */
    SELF,
    PUSHED_BY_BLOCK,
    PUSHED_BY_MOB
}

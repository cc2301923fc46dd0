package unnamed;

/** How a block is drawn: not at all, by a block entity renderer, or from its model. */
public enum AsyncResult {
    /**
     * Nothing is drawn for a block of this kind.
     */
    INVISIBLE,
    ANIMATED,
    ENTITY_BLOCK,
    MODEL
}

package unnamed;

/**
 * What the player does to a block or the held item, sent in a ContainerActionPacket.
 */
public enum ActionType {
    START_DESTROY_BLOCK,
    ABORT_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK,
    /**
     * The only action that concerns the held item instead of a block.
     */
    RELEASE_USE_ITEM
}

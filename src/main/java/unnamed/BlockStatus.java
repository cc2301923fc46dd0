package unnamed;

/**
 * What a path finder sees at a cell: open to walk, blocked, or a liquid or a danger that a mob
 * weighs with its path priority.
 */
public enum BlockStatus {
    /**
     * Ordinals follow this list, so inserting a status in the middle shifts every status after it.
     */
    OPEN,
    BLOCKED,
    WATER,
    LAVA,
    DAMAGE_FIRE,
    DANGER_FIRE,
    DAMAGE_OTHER;
}

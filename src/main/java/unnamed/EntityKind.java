package unnamed;

/**
 * What a use-entity packet ({@link Entity4}) asks for: to use a hand on the entity, to hit it, or
 * to use a hand at a point on it. The order is the wire order of the packet's enum.
 */
public enum EntityKind {
    /**
     * The ordinal is the wire value: HAND 0, PLAIN 1, HAND_POSITION 2. Reordering breaks the
     * packet.
     */
    HAND,
    PLAIN,
    HAND_POSITION
}

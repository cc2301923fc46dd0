package unnamed;

/** The parts of a player-shaped model that {@link Format} keeps a transform for. */
public enum BodyPart {
    /**
     * The hands get their own constants, apart from the arms.
     */
    HEAD,
    BODY,
    RIGHT_ARM,
    LEFT_ARM,
    RIGHT_LEG,
    LEFT_LEG,
    RIGHT_HAND,
    LEFT_HAND
}

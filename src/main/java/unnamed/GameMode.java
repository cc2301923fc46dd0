package unnamed;

/**
 * How a player takes part in the world: not set yet, survival (the default), creative, adventure
 * or spectator. The id is the one the join-game packet ({@link EntityData}) carries.
 */
public enum GameMode {
    IDLE(-1),
    DEFAULT(0),
    CREATIVE(1),
    ADVENTURE(2),
    SPECTATOR(3);

    /** The spectator mode under the name that the block-breaking code compares with. */
    public static final GameMode STOPPED = SPECTATOR;

    private final int id;

    GameMode(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public boolean isCreative() {
        return this == CREATIVE;
    }

    /** Whether the player may only use blocks and items as their rules allow: adventure and spectator. */
    public boolean hasLimitedInteractions() {
        return this == ADVENTURE || this == SPECTATOR;
    }

    /** The mode with the id; an unknown id is survival. */
    public static GameMode byId(int id) {
        for (GameMode mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return DEFAULT;
    }
}

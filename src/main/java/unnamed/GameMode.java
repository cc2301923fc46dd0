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

    /** Whether blocks go at once and items are not used up: creative. */
    public boolean isRunning() {
        return this == CREATIVE;
    }

    /** Whether the player plays with the world's limits: survival or adventure. */
    public boolean isFinished() {
        return this == DEFAULT || this == ADVENTURE;
    }

    /** Sets the player's abilities as this mode grants them. */
    public void applyTo(Abilities abilities) {
        abilities.creative = this == CREATIVE;
        abilities.instabuild = this == CREATIVE;
        // Spectator flies and cannot be hurt, like creative, but gets neither creative nor
        // instabuild.
        abilities.mayFly = this == CREATIVE || this == SPECTATOR;
        abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
        // Only survival and creative may build; adventure and spectator lose it.
        abilities.mayBuild = !this.hasLimitedInteractions();
    }

    /** Whether the player may only use blocks and items as their rules allow: adventure and spectator. */
    public boolean hasLimitedInteractions() {
        return this == ADVENTURE || this == SPECTATOR;
    }

    /** The mode with the id; an unknown id is survival. */
    public static GameMode byId(int id) {
        // Walks the constants in declaration order; ids are unique, so at most one can match, and
        // -1 gives IDLE.
        for (GameMode mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        // Any id outside -1 to 3 lands here, so an unknown packet value reads as survival rather
        // than failing.
        return DEFAULT;
    }
}

package unnamed;

/** What a player-list packet tells about the players it carries. */
public enum EventType {
    /**
     * Constants follow declaration order; reordering them shifts the ordinals.
     */
    ADD_PLAYER,
    UPDATE_GAME_MODE,
    UPDATE_LATENCY,
    UPDATE_DISPLAY_NAME,
    REMOVE_PLAYER
}

package unnamed;

/**
 * Which chat messages a player wants shown.
 */
public enum ConfigSet {
    /**
     * Listed from the most messages shown to none.
     */
    FULL,
    SYSTEM,
    HIDDEN
}

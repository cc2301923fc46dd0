package unnamed;

/** The spells that a casting monster works; DEFAULT is none. */
public enum ValueKey {
    /**
     * Declared first, so it takes ordinal 0.
     */
    DEFAULT,
    SUMMON,
    FANGS,
    RECOLOR,
    SPEED_BOOST,
    REGENERATION
}

package unnamed;

/**
 * Which of the three edge passes a selecting stage of the biome map runs.
 */
public enum Variant {
    /**
     * Each selecting stage runs exactly one of these passes.
     */
    FIRST,
    SECOND,
    THIRD
}

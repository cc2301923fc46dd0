package unnamed;

/**
 * How warm a biome is, as the biome map groups biomes that may border each other.
 */
public enum TemperatureCategory {
    /**
     * Ordinals run from OCEAN 0 to NEUTRAL 4; reordering changes them.
     */
    OCEAN,
    LOW,
    MEDIUM,
    HIGH,
    NEUTRAL
}

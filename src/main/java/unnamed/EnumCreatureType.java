package unnamed;

/**
 * The groups that a biome lists its natural spawns in.
 */
public enum EnumCreatureType {
    /**
     * A biome keeps one list of natural spawns for each constant.
     */
    MONSTER,
    CREATURE,
    WATER_CREATURE,
    AMBIENT
}

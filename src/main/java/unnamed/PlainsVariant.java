package unnamed;

/**
 * The forms of the hill biome that the biome table registers: the plain one, the one with extra
 * trees, and the mutated one.
 */
public enum PlainsVariant {
    PRIMARY,
    SECONDARY,
    MUTATED
}

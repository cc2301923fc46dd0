package unnamed;

/**
 * The kinds of chest block: the plain and the trapped chest, and the mod's metal chests the
 * chest renderer gives their own textures.
 */
public enum ChestType {
    NORMAL,
    TRAPPED,
    SPECIAL,
    BRONZE,
    CUIVRE,
    KOBALTE,
    ETAIN,
    METEOR
}

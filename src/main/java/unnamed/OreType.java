package unnamed;

/**
 * The materials that worn pieces are made of: the base one, whose pieces take a dye colour, and
 * the client's metals and ores, each in its grades.
 */
public enum OreType {
    BASE,
    BASE_1,
    BASE_2,
    BASE_3,
    BASE_4,
    CUIVRE,
    BRONZE,
    KOBALTE,
    ETAIN,
    ETAIN_1,
    ETAIN_2,
    ETAIN_3,
    METEOR,
    METEOR_1,
    METEOR_2,
    METEOR_3,
    FARMITE,
    NINJA,
    ASTRITE,
    HORITE,
    ROKSITE,
    FALKORITE;

    /** The material's name as texture paths use it: the constant in lower case. */
    public String getName() {
        // Locale.ROOT keeps the result the same under any default locale; for example, ETAIN_1
        // gives "etain_1".
        return this.name().toLowerCase(java.util.Locale.ROOT);
    }
}

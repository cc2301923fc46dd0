/*
 * Gives world generation one constant per biome id, 0 through 87, with no id skipped or repeated.
 * Each constant is filled by one call to Biome.getBiome when the class is first initialized.
 * Because the fields are static final, each keeps whatever that call returned at that moment and
 * never sees a later registration, so this class must not be loaded before the biomes are
 * registered. Nothing checks the result, so a field may hold whatever the lookup gives for an id
 * that has no biome.
 */
package unnamed;

/**
 * The biomes that world generation names, looked up in {@link Biome#biomeIdMap} once the biomes are registered.
 * The registered biomes' own names are hidden, so the ids follow the order in which the callers name them.
 */
public final class Biomes {
    /**
     * Static initializers run in textual order, so the lookups happen from id 0 upward the first
     * time any field here is read; a new biome appended at the end would take id 88.
     */
    public static final Biome DEFAULT = Biome.getBiome(0);
    public static final Biome PLAINS = Biome.getBiome(1);
    public static final Biome FOREST = Biome.getBiome(2);
    public static final Biome DESERT = Biome.getBiome(3);
    public static final Biome TAIGA = Biome.getBiome(4);
    public static final Biome SWAMP = Biome.getBiome(5);
    public static final Biome BEACH = Biome.getBiome(6);
    public static final Biome RIVER = Biome.getBiome(7);
    public static final Biome COLD_COMMON = Biome.getBiome(8);
    public static final Biome COLD_UNCOMMON = Biome.getBiome(9);
    /**
     * Each field stands only for the id beside it: renaming a field changes nothing at runtime,
     * while changing its number swaps the biome that every caller of that field gets.
     */
    public static final Biome SHARED_BIOME = Biome.getBiome(10);
    public static final Biome WARM_TEMPERATE_LEAD = Biome.getBiome(11);
    public static final Biome WARM_ONLY = Biome.getBiome(12);
    public static final Biome WARM_TEMPERATE_MID = Biome.getBiome(13);
    public static final Biome WARM_EXTRA = Biome.getBiome(14);
    public static final Biome WARM_RESTRICTED = Biome.getBiome(15);
    public static final Biome TEMPERATE_RESTRICTED = Biome.getBiome(16);
    public static final Biome DESERT_COMMON = Biome.getBiome(17);
    public static final Biome DESERT_RARE = Biome.getBiome(18);
    /**
     * FALLBACK_BIOME is id 19 like any other field; nothing here falls back to it when a lookup
     * fails.
     */
    public static final Biome FALLBACK_BIOME = Biome.getBiome(19);
    public static final Biome COLD_VARIANT = Biome.getBiome(20);
    public static final Biome COLD_VARIANT_ALT = Biome.getBiome(21);
    public static final Biome WARM_VARIANT = Biome.getBiome(22);
    public static final Biome TEMPERATE_VARIANT = Biome.getBiome(23);
    public static final Biome FLAT = Biome.getBiome(24);
    public static final Biome FIRST_DIMENSION = Biome.getBiome(25);
    public static final Biome SECOND_DIMENSION = Biome.getBiome(26);
    public static final Biome DESERT_HILLS = Biome.getBiome(27);
    public static final Biome FOREST_HILLS = Biome.getBiome(28);
    public static final Biome BIRCH_FOREST = Biome.getBiome(29);
    public static final Biome BIRCH_FOREST_HILLS = Biome.getBiome(30);
    public static final Biome ROOFED_FOREST = Biome.getBiome(31);
    public static final Biome TAIGA_HILLS = Biome.getBiome(32);
    public static final Biome REDWOOD_TAIGA = Biome.getBiome(33);
    public static final Biome REDWOOD_TAIGA_HILLS = Biome.getBiome(34);
    public static final Biome COLD_TAIGA = Biome.getBiome(35);
    public static final Biome COLD_TAIGA_HILLS = Biome.getBiome(36);
    public static final Biome ICE_PLAINS = Biome.getBiome(37);
    public static final Biome ICE_MOUNTAINS = Biome.getBiome(38);
    public static final Biome JUNGLE = Biome.getBiome(39);
    public static final Biome JUNGLE_HILLS = Biome.getBiome(40);
    public static final Biome OCEAN = Biome.getBiome(41);
    public static final Biome DEEP_OCEAN = Biome.getBiome(42);
    public static final Biome EXTREME_HILLS = Biome.getBiome(43);
    public static final Biome EXTREME_HILLS_WITH_TREES = Biome.getBiome(44);
    public static final Biome SAVANNA = Biome.getBiome(45);
    public static final Biome SAVANNA_PLATEAU = Biome.getBiome(46);
    public static final Biome MESA_ROCK = Biome.getBiome(47);
    public static final Biome MESA = Biome.getBiome(48);
    /**
     * The paired fields in this run (center and border, first and second) are separate ids, 49 to
     * 68, so code that treats a pair alike must name both.
     */
    public static final Biome ZONE_EDGE_CENTER = Biome.getBiome(49);
    public static final Biome ZONE_EDGE_BORDER = Biome.getBiome(50);
    public static final Biome TAGGED_CENTER = Biome.getBiome(51);
    public static final Biome TAGGED_BORDER = Biome.getBiome(52);
    public static final Biome TAGGED_CENTER_VARIANT = Biome.getBiome(53);
    public static final Biome MATCHED_CENTER = Biome.getBiome(54);
    public static final Biome MATCHED_BORDER = Biome.getBiome(55);
    public static final Biome REPLACEABLE_CENTER = Biome.getBiome(56);
    public static final Biome HOSTILE_NEIGHBOUR = Biome.getBiome(57);
    public static final Biome HOSTILE_BORDER = Biome.getBiome(58);
    public static final Biome SENSITIVE_CENTER = Biome.getBiome(59);
    public static final Biome SENSITIVE_NEIGHBOUR = Biome.getBiome(60);
    public static final Biome EDGE_NEIGHBOUR = Biome.getBiome(61);
    public static final Biome SENSITIVE_BORDER = Biome.getBiome(62);
    public static final Biome EDGE_BORDER = Biome.getBiome(63);
    public static final Biome LINKED_FIRST = Biome.getBiome(64);
    public static final Biome LINKED_SECOND = Biome.getBiome(65);
    public static final Biome RESERVED_FIRST = Biome.getBiome(66);
    public static final Biome RESERVED_SECOND = Biome.getBiome(67);
    public static final Biome RESERVED_THIRD = Biome.getBiome(68);
    /**
     * These two keep lower-case names, unlike the rest; they are still static final constants and
     * are used by these exact spellings.
     */
    public static final Biome spawnBiome = Biome.getBiome(69);
    public static final Biome alternateSpawnBiome = Biome.getBiome(70);
    public static final Biome RARE_ISLAND = Biome.getBiome(71);
    public static final Biome VILLAGE = Biome.getBiome(72);
    public static final Biome VILLAGE_ALT = Biome.getBiome(73);
    public static final Biome STRONGHOLD = Biome.getBiome(74);
    public static final Biome TEMPLE = Biome.getBiome(75);
    public static final Biome TEMPLE_ALT = Biome.getBiome(76);
    public static final Biome MINESHAFT = Biome.getBiome(77);
    public static final Biome MINESHAFT_ALT = Biome.getBiome(78);
    /**
     * DEFAULT_BIOME at 79 is a different id from DEFAULT at 0, so the two fields need not hold the
     * same biome.
     */
    public static final Biome DEFAULT_BIOME = Biome.getBiome(79);
    public static final Biome SKY = Biome.getBiome(80);
    /** The biomes that the river blend names only by coded names. */
    public static final Biome V = Biome.getBiome(81);
    /**
     * Like V above, the fields from A to E take ids 82 to 87 in declaration order, which is not
     * alphabetical, so w is 84 and E is 87.
     */
    public static final Biome A = Biome.getBiome(82);
    public static final Biome S = Biome.getBiome(83);
    public static final Biome w = Biome.getBiome(84);
    public static final Biome Z = Biome.getBiome(85);
    public static final Biome X = Biome.getBiome(86);
    public static final Biome E = Biome.getBiome(87);

    /**
     * No instance is ever made; the class only holds the constants.
     */
    private Biomes() {
    }
}

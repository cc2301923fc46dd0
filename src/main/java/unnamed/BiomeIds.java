package unnamed;

/**
 * The biomes that world generation names, looked up in {@link Biome#biomeIdMap}. Their ids are given in the
 * order the callers list them; the registered biomes' own names are hidden, so the pairing is plain sequence.
 */
public final class BiomeIds {
    public static final Biome DEFAULT = Biome.getBiome(0);
    public static final Biome PLAINS = Biome.getBiome(1);
    public static final Biome FOREST = Biome.getBiome(2);
    public static final Biome DESERT = Biome.getBiome(3);
    public static final Biome TAIGA = Biome.getBiome(4);
    public static final Biome SWAMP = Biome.getBiome(5);
    public static final Biome BEACH = Biome.getBiome(6);
    public static final Biome RIVER = Biome.getBiome(7);
    public static final Biome RARE_ISLAND = Biome.getBiome(8);
    public static final Biome VILLAGE = Biome.getBiome(9);
    public static final Biome VILLAGE_ALT = Biome.getBiome(10);
    public static final Biome STRONGHOLD = Biome.getBiome(11);
    public static final Biome TEMPLE = Biome.getBiome(12);
    public static final Biome TEMPLE_ALT = Biome.getBiome(13);
    public static final Biome MINESHAFT = Biome.getBiome(14);
    public static final Biome MINESHAFT_ALT = Biome.getBiome(15);

    private BiomeIds() {
    }
}

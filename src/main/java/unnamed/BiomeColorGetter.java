package unnamed;

/** Picks one tint (grass, foliage or water) of a biome at a position. */
public interface BiomeColorGetter {
    /**
     * Each implementation fixes which tint it reads; the caller picks the implementation.
     */
    int getColor(Biome biome, BlockPos2 pos);
}

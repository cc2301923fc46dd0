package unnamed;

/** A per-biome value (a colour) read at a place. */
public interface BiomeValueResolver {
    /**
     * The same as BiomeColorGetter, but asked at a BlockPos rather than a BlockPos2.
     */
    int getValue(Biome biome, BlockPos position);
}

package unnamed;

/**
 * What sets one dimension of a world apart: whether it has a sky and sky light, and whether water
 * boils away in it. A world holds one and hands itself to it.
 */
public class WorldProvider {
    protected World world;
    /** Where the biomes of this dimension come from. */
    protected BiomeSource renderer;
    protected boolean hasNoSky;
    protected boolean doesWaterVaporize;

    public void setWorld(World world) {
        this.world = world;
        // The world must be stored first: initRenderer reads its world info, so calling it earlier
        // would hit a null world.
        this.initRenderer();
    }

    /** Sets up the biome source, by default from the seed and terrain kind of the world. */
    public void initRenderer() {
        this.renderer = new BiomeSource(this.world.getWorldInfo());
    }

    public BiomeSource getBiomeProvider() {
        return this.renderer;
    }

    /** The kind of this dimension; a plain provider is the surface. */
    public DimensionType getDimensionType() {
        return DimensionType.SURFACE;
    }

    public boolean hasNoSky() {
        return this.hasNoSky;
    }

    /** A dimension without a sky is closed off above by a roof of blocks. */
    public boolean hasCeiling() {
        return this.hasNoSky;
    }

    public boolean hasSkylight() {
        return !this.hasNoSky;
    }

    /** Whether the chunk at x, z may be let go: all but those within 128 blocks of the spawn point. */
    public boolean canDropChunk(int x, int z) {
        BlockPos spawn = this.world.getSpawnPoint();
        // Distances run from the centre block of the chunk: chunk 8 centres at x 136, so with
        // spawn x at 0, dx is 136 and the chunk may go. Chunk 7 centres at 120 and is kept.
        int dx = x * 16 + 8 - spawn.getX();
        int dz = z * 16 + 8 - spawn.getZ();
        // Exactly 128 still counts as near; one axis beyond 128 is enough.
        return dx < -128 || dx > 128 || dz < -128 || dz > 128;
    }

    /** A player came into the dimension; a dimension that keeps a list of its players (none here) overrides it. */
    public void onPlayerAdded(Player3 player) {
    }

    /** A player left the dimension. */
    public void onPlayerRemoved(Player3 player) {
    }

    /** Only the surface has a coloured sky; its chunks are kept when no player is left in it. */
    public boolean isSkyColored() {
        return this.getDimensionType() == DimensionType.SURFACE;
    }

    public boolean doesWaterVaporize() {
        return this.doesWaterVaporize;
    }
}

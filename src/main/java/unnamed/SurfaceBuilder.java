package unnamed;

import java.util.Random;

/**
 * Decorates a freshly generated chunk for its biome: the trees, the grass, the flowers, the clay, the reeds and the cacti, as many per chunk as
 * the biome sets. The other counts are kept for the decorations that read them.
 */
public class SurfaceBuilder {
    protected World world;
    protected Random random;
    protected Biome biome;
    protected BlockPos2 chunkPos;
    protected boolean decorating;
    public int treesPerChunk;
    /**
     * These are defaults a biome overrides: two flower patches, one grass, one clay and no trees
     * per chunk.
     */
    public int flowersPerChunk = 2;
    public int grassPerChunk = 1;
    public int deadBushPerChunk;
    public int mushroomsPerChunk;
    public int bigMushroomsPerChunk;
    public int reedsPerChunk;
    public int cactiPerChunk;
    public int clayPerChunk = 1;
    public int waterLilyPerChunk;
    public int sandPatchesPerChunk = 3;
    public int gravelPatchesPerChunk = 1;
    /** Height range and weight that a biome sets for its own decorations (the forest biome). */
    public int minHeight;
    public int maxHeight;
    public int spawnWeight;
    /** The ore vein that a biome's own decorator scatters beyond the common decorations ({@link TerrainPopulator}); no file gives its size. */
    protected Feature3 defaultBlock = new EllipsoidFeature(Blocks.ORE.getDefaultState(), 9);

    /** Decorates the chunk whose corner is pos; a decorator runs for one chunk at a time. */
    public void decorate(World world, Random random, Biome biome, BlockPos2 pos) {
        if (this.decorating) {
            // The fields below belong to one chunk, so a nested decorate would overwrite them
            // halfway.
            throw new IllegalStateException("decoration is under way already");
        }
        this.world = world;
        this.random = random;
        this.biome = biome;
        this.chunkPos = pos;
        this.decorating = true;
        try {
            this.buildSurface(world, random);
        } finally {
            // Cleared in finally, so a failure in one chunk doesn't make every later call throw.
            this.decorating = false;
        }
    }

    protected void buildSurface(World world, Random random) {
        int trees = this.treesPerChunk;
        // About one chunk in ten gets one extra tree.
        if (random.nextFloat() < 0.1F) {
            ++trees;
        }
        for (int i = 0; i < trees; ++i) {
            // x and z run 8 to 23 from the corner, not 0 to 15 as in generateBlocks.
            BlockPos2 top = world.getHeight(this.chunkPos.add(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
            Feature2 tree = this.biome.pickRandomCarver(random);
            tree.onReset();
            tree.generate(world, random, top);
        }
        for (int i = 0; i < this.grassPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            // y is drawn below twice the surface height: a surface at 64 gives 0 to 127.
            int height = world.getHeight(this.chunkPos.add(x, 0, z)).getY() * 2;
            // nextInt needs a positive bound, so a column with height 0 is skipped.
            if (height > 0) {
                this.biome.createTreeFeature(random).generate(world, random, this.chunkPos.add(x, random.nextInt(height), z));
            }
        }
        for (int i = 0; i < this.clayPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            CLAY_DISK.generate(world, random, world.getTopPos(this.chunkPos.add(x, 0, z)));
        }
        for (int i = 0; i < this.flowersPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            // Flowers reach up to 31 above the surface: a surface at 64 gives 0 to 95.
            int height = world.getHeight(this.chunkPos.add(x, 0, z)).getY() + 32;
            if (height > 0) {
                BlockPos2 pos = this.chunkPos.add(x, random.nextInt(height), z);
                Category kind = this.biome.pickTreeType(random, pos);
                // The one shared flower feature is reconfigured before each patch, so two
                // decorations must not use it at once.
                FLOWERS.configure(kind.getType() == RenderType2.VARIANT ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER, kind);
                FLOWERS.generate(world, random, pos);
            }
        }
        for (int i = 0; i < this.reedsPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            int height = world.getHeight(this.chunkPos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                REEDS.generate(world, random, this.chunkPos.add(x, random.nextInt(height), z));
            }
        }
        for (int i = 0; i < this.cactiPerChunk; ++i) {
            int x = random.nextInt(16) + 8;
            int z = random.nextInt(16) + 8;
            int height = world.getHeight(this.chunkPos.add(x, 0, z)).getY() * 2;
            if (height > 0) {
                CACTI.generate(world, random, this.chunkPos.add(x, random.nextInt(height), z));
            }
        }
    }

    /** Places count veins, each at a random spot of the chunk between the heights minY (included) and maxY. */
    protected void generateBlocks(World world, Random random, int count, Feature3 vein, int minY, int maxY) {
        for (int i = 0; i < count; ++i) {
            // nextInt needs maxY above minY; minY 0 and maxY 16 give heights 0 to 15, with x and z
            // from 0 to 15 of the corner.
            vein.generate(world, random, this.chunkPos.add(random.nextInt(16), random.nextInt(maxY - minY) + minY, random.nextInt(16)));
        }
    }

    /** The clay disks (radius up to 4) and the cacti, placed clayPerChunk and cactiPerChunk times. */
    private static final Feature3 CLAY_DISK = new DiskFeature(4);
    private static final Feature3 CACTI = new OreScatterFeature();
    /** The patches of flowers, flowersPerChunk of them, each of the kind the biome picks for its spot. */
    private static final ClusterFeature2 FLOWERS = new ClusterFeature2(Blocks.YELLOW_FLOWER, Category.COMMON);
    /** The reeds by the water, reedsPerChunk patches. */
    private static final Feature3 REEDS = new PatchFeature();
}

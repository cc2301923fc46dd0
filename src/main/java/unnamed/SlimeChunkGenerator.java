/*
 * Allows at most one scattered structure per 20-by-20 region. Each region gets one seeded random
 * spot, and a position qualifies only if it is that spot, lies in the generator's spawn area and
 * its sampled terrain reaches height 60. generate must store the world before calling findStart,
 * because canSpawnAt reads that field.
 */
package unnamed;

import java.util.Random;

public class SlimeChunkGenerator extends AbstractLayout {

    private final int chunkSize = 20;
    private final int margin = 11;
    private final NoiseChunkGenerator chunkSource;
    private static final String typeName = "";

    public SlimeChunkGenerator(NoiseChunkGenerator gen) {
        chunkSource = gen;
    }

    @Override
    public String getName() {
        return typeName;
    }

    @Override
    protected boolean canSpawnAt(final int x, final int z) {
        int chunkX = x;
        int chunkZ = z;

        // Subtracting 19 before dividing turns truncation into floor division: x = -1 gives -20/20
        // = -1, x = -21 gives -40/20 = -2.
        if (x < 0) { chunkX = x - 19; }
        chunkX /= 20;

        if (z < 0) { chunkZ = z - 19; }
        chunkZ /= 20;

        // The salt matches the one passed to findStart in generate.
        Random rng = world.seededRandom(chunkX, chunkZ, 10387313);

        chunkX *= 20;
        chunkZ *= 20;

        // The average of two draws in 0..8 favours the middle of the region, and integer halving
        // keeps the offset in 0..8.
        int offsetX = rng.nextInt(9) + rng.nextInt(9);
        offsetX /= 2;

        int offsetZ = rng.nextInt(9) + rng.nextInt(9);
        offsetZ /= 2;

        chunkX += offsetX;
        chunkZ += offsetZ;

        // For x = 25 the region origin is 20, so x passes only when the drawn offset is 5.
        return x == chunkX
                && z == chunkZ
                && chunkSource.isInSpawnArea(x, z)
                && computeChunkDistance(x, z, chunkSource) >= 60;
    }

    @Override
    protected ChunkFeature newFeature(final int chunkX, final int chunkZ) {
        return new ScatteredStructureStart(world, chunkSource, structureSettings, chunkX, chunkZ);
    }

    @Override
    public BlockPos2 generate(final World world, final BlockPos2 originIn, final boolean includeEdge) {
        // canSpawnAt uses this field for seededRandom, so it must be set before findStart runs.
        this.world = world;
        return findStart(world, this, originIn, chunkSize, margin, 10387313, true, 100, includeEdge);
    }

    // Lowest terrain height sampled at four points of the chunk, spread in a random direction.
    static int computeChunkDistance(final int x, final int z, final NoiseChunkGenerator gen) {
        // regional seed
        int seed = x + z * 10387313;
        Random rand = new Random((long) seed);
        Direction dir = Direction.values()[rand.nextInt(Direction.values().length)];

        BlockStorage primer = new BlockStorage();
        gen.generateTerrain(x, z, primer);

        int offsetX = 5;
        int offsetZ = 5;

        // NORTH samples (2,12), EAST (2,2), SOUTH (12,2), and any other direction (12,12), plus
        // the centre and the two mixed corners of that 5-by-5 square.
        if (dir == Direction.NORTH) {
            offsetX = -5;
        } else if (dir == Direction.EAST) {
            offsetZ = -5;
            offsetX = -5;
        } else if (dir == Direction.SOUTH) {
            offsetZ = -5;
        }

        int heights;

        int h1 = primer.getTopY(7, 7);
        int h2 = primer.getTopY(7, 7 + offsetZ);
        int h3 = primer.getTopY(7 + offsetX, 7);
        int h4 = primer.getTopY(7 + offsetX, 7 + offsetZ);

        heights = Math.min(h1, h2);
        heights = Math.min(heights, h3);
        heights = Math.min(heights, h4);

        return heights;
    }
}

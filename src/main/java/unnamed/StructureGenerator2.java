/*
 * Chooses which chunks start a maze structure and finds the one nearest a position. isStartChunk
 * reseeds the shared random source per 16-by-16-chunk region, so its answer is repeatable.
 * findNearestStructure scans around a position with that same test, and createStart builds the
 * structure.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class StructureGenerator2 extends AbstractLayout {

    private static final String NAME = "".intern();
    /**
     * Filled by the constructor; getSpawnEntries returns this list itself, so a caller's edits
     * affect this generator.
     */
    private final List spawnEntries = Lists.newArrayList();

    public StructureGenerator2() {
        this.spawnEntries.add(new ClassEntry(AngryMob.class, 10, 2, 3));
        this.spawnEntries.add(new ClassEntry(RangedMob.class, 5, 4, 4));
        this.spawnEntries.add(new ClassEntry(ArmoredMount.class, 8, 5, 5));
        this.spawnEntries.add(new ClassEntry(FlyingMob.class, 2, 5, 5));
        this.spawnEntries.add(new ClassEntry(AggressiveMob.class, 3, 4, 4));
    }

    @Override
    public String getName() {
        return NAME;
    }

    public List getSpawnEntries() {
        return this.spawnEntries;
    }

    @Override
    protected boolean isStartChunk(int chunkX, int chunkZ) {
        int i = chunkX >> 4;
        int j = chunkZ >> 4;

        // One candidate chunk per 16x16 region, picked from a seed derived from the region and the world seed
        this.rand.setSeed(Long.valueOf(i ^ j << 4 ^ this.world.getSeed()).longValue());
        // This discarded draw is part of the sequence, so removing or reordering draws changes
        // which chunks are chosen.
        this.rand.nextInt();
        if (this.rand.nextInt(3) != 0) {
            return false;
        } else if (chunkX != (i << 4) + 4 + this.rand.nextInt(8)) {
            return false;
        } else if (chunkZ != (j << 4) + 4 + this.rand.nextInt(8)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected ChunkFeature createStart(int chunkX, int chunkZ) {
        return new MazeStructure(this.world, this.rand, chunkX, chunkZ);
    }

    @Override
    public BlockPos2 findNearestStructure(World worldIn, BlockPos2 pos, boolean skipGenerated) {
        int i = 1000;
        int j = pos.getX() >> 4;
        int k = pos.getZ() >> 4;

        // Walk square rings of chunks outward from the start position
        for (int l = 0; l <= 1000; ++l) {
            for (int i1 = -l; i1 <= l; ++i1) {
                boolean flag = i1 == -l || i1 == l;

                for (int j1 = -l; j1 <= l; ++j1) {
                    boolean flag1 = j1 == -l || j1 == l;

                    if (flag || flag1) {
                        int k1 = j + i1;
                        int l1 = k + j1;

                        if (this.isStartChunk(k1, l1)) {
                            if (skipGenerated) {
                                // With skipGenerated, chunks that are already generated are passed
                                // over; otherwise the result is the chunk's center at height 64.
                                if (worldIn.isChunkGenerated(k1, l1)) {
                                    continue;
                                }

                                return new BlockPos2((k1 << 4) + 8, 64, (l1 << 4) + 8);
                            }

                            return new BlockPos2((k1 << 4) + 8, 64, (l1 << 4) + 8);
                        }
                    }
                }
            }
        }

        return null;
    }
}

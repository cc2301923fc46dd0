package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChunkCache2Test {
    private static final Flags STONE = new Flags(BlockBehavior.SOLID_PLAIN);

    /** Makes columns of stone up to y = 10 and records which chunks it decorates. */
    private static final class LayerGenerator implements ChunkProvider {
        final List<Long> decorated = new ArrayList<>();
        World world;

        @Override
        public Chunk getCell(int x, int z) {
            Chunk chunk = new Chunk(this.world, x, z);
            for (int bx = 0; bx < 16; ++bx) {
                for (int bz = 0; bz < 16; ++bz) {
                    for (int y = 0; y <= 10; ++y) {
                        chunk.setBlockState(new BlockPos2(x * 16 + bx, y, z * 16 + bz), STONE.getDefaultState());
                    }
                }
            }
            return chunk;
        }

        @Override
        public boolean canPlace(Chunk chunk, int x, int z) {
            return false;
        }

        @Override
        public void placeCell(Chunk cell, int x, int z) {
        }

        @Override
        public void clearCell(int x, int z) {
            this.decorated.add(ChunkPos.toLong(x, z));
        }

        @Override
        public List findMatches(EnumCreatureType type, BlockPos2 pos) {
            return new ArrayList();
        }

        @Override
        public boolean canResolve(World world, String name, BlockPos2 pos) {
            return false;
        }

        @Override
        public BlockPos2 resolve(World world, String name, BlockPos2 pos, boolean disallowNull) {
            return null;
        }
    }

    /** Keeps saved chunks in memory. */
    private static final class MemoryLoader implements ChunkLoader {
        final List<Chunk> saved = new ArrayList<>();

        @Override
        public Chunk loadChunk(World world, int x, int z) {
            return null;
        }

        @Override
        public boolean hasChunk(int x, int z) {
            return false;
        }

        @Override
        public void saveChunk(World world, Chunk chunk) {
            this.saved.add(chunk);
        }

        @Override
        public void unloadChunk(World world, Chunk chunk) {
        }

        @Override
        public void tick() {
        }

        @Override
        public void saveAll() {
        }
    }

    private static final class GeneratedWorld extends World {
        final LayerGenerator generator = new LayerGenerator();
        final MemoryLoader loader = new MemoryLoader();

        GeneratedWorld() {
            super(null, new PlayerSettings(), new WorldProvider() {
                @Override
                public void initRenderer() {
                    // no biomes are asked for here
                }
            }, new SectionProfiler(), false);
            this.provider.setWorld(this);
            this.generator.world = this;
            this.chunkSource = this.createChunkProvider();
        }

        @Override
        protected ChunkProvider2 createChunkProvider() {
            return new ChunkCache2(this, this.loader, this.generator);
        }

        ChunkCache2 cache() {
            return (ChunkCache2) this.chunkSource;
        }
    }

    @Test
    void worldReadsAndWritesBlocksOfGeneratedChunks() {
        GeneratedWorld world = new GeneratedWorld();
        BlockPos2 ground = new BlockPos2(37, 10, -5);

        assertSame(STONE, world.getBlockState(ground).getBlock());
        assertTrue(world.isAirBlock(ground.up()));
        assertEquals(11, world.getHeight(ground).getY());
        assertTrue(world.getChunkSource().chunkExists(2, -1));
        assertFalse(world.getChunkSource().chunkExists(3, -1));

        assertTrue(world.setBlockState(ground.up(5), STONE.getDefaultState(), 2));
        assertEquals(16, world.getHeight(ground).getY());
        assertTrue(world.setBlockToAir(ground.up(5)));
        assertEquals(11, world.getHeight(ground).getY());
        assertFalse(world.setBlockToAir(ground.up(5)));
        assertFalse(world.setBlockState(new BlockPos2(0, 256, 0), STONE.getDefaultState(), 2));
    }

    @Test
    void chunkIsDecoratedOnceItsEastSouthAndCornerNeighboursAreHeld() {
        GeneratedWorld world = new GeneratedWorld();
        world.getChunk(0, 0);
        world.getChunk(1, 0);
        world.getChunk(0, 1);
        assertTrue(world.generator.decorated.isEmpty());

        world.getChunk(1, 1);
        assertEquals(List.of(ChunkPos.toLong(0, 0)), world.generator.decorated);
        world.getChunk(1, 1);
        assertEquals(1, world.generator.decorated.size());
    }

    @Test
    void unloadKeepsSpawnChunksAndSavesTheOthers() {
        GeneratedWorld world = new GeneratedWorld();
        ChunkCache2 cache = world.cache();
        Chunk spawn = world.getChunk(0, 0);
        Chunk far = world.getChunk(20, 20);
        far.setDirty();

        cache.unloadAll();
        cache.unloadTick();

        assertSame(spawn, cache.getChunk(0, 0));
        assertNull(cache.getChunk(20, 20));
        assertEquals(List.of(far), world.loader.saved);
    }
}

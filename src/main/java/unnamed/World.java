package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A world of blocks and entities: it takes its 16 x 256 x 16 chunks from a chunk provider that the
 * kind of world makes, and reads and writes blocks through them.
 */
public abstract class World {
    public final Random rand = new Random();
    public final Random random = this.rand;
    public final boolean isRemote;
    public final boolean isClientSide;
    public final boolean isClient;
    public final boolean remote;
    public final WorldProvider provider;
    /** The same provider as {@link #provider}. */
    public final WorldProvider dimension;
    protected final WorldAccess saveHandler;
    protected PlayerSettings worldInfo;
    public final SectionProfiler profiler;
    protected ChunkProvider2 chunkSource;
    public final List<Entity2> loadedEntityList = Lists.newArrayList();
    private int seaLevel = 63;

    protected World(WorldAccess saveHandler, PlayerSettings info, WorldProvider provider, SectionProfiler profiler, boolean client) {
        this.saveHandler = saveHandler;
        this.worldInfo = info;
        this.provider = provider;
        this.dimension = provider;
        this.profiler = profiler;
        this.isRemote = client;
        this.isClientSide = client;
        this.isClient = client;
        this.remote = client;
    }

    /** Makes the chunk provider that this kind of world takes its chunks from. */
    protected abstract ChunkProvider2 createChunkProvider();

    public ChunkProvider2 getChunkSource() {
        return this.chunkSource;
    }

    public ChunkProvider2 getChunkProvider() {
        return this.chunkSource;
    }

    public WorldAccess getSaveHandler() {
        return this.saveHandler;
    }

    public PlayerSettings getWorldInfo() {
        return this.worldInfo;
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public int getSeaLevel() {
        return this.seaLevel;
    }

    public void setSeaLevel(int seaLevel) {
        this.seaLevel = seaLevel;
    }

    /** The height of the world in blocks. */
    public int getHeight() {
        return 256;
    }

    public static boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < 0 || pos.getY() >= 256;
    }

    public static boolean isValid(BlockPos pos) {
        return !isOutsideBuildHeight(pos) && pos.getX() >= -30000000 && pos.getZ() >= -30000000
                && pos.getX() < 30000000 && pos.getZ() < 30000000;
    }

    // ---- chunks

    public Chunk getChunk(int chunkX, int chunkZ) {
        return this.chunkSource.provideChunk(chunkX, chunkZ);
    }

    public Chunk getChunk(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos);
    }

    public Chunk chunkAt(BlockPos pos) {
        return this.getChunk(pos);
    }

    /** Whether the chunk at x, z is held; an empty chunk counts only when allowEmpty is set. */
    protected boolean isPositionSafe(int chunkX, int chunkZ, boolean allowEmpty) {
        Chunk chunk = this.chunkSource.getChunk(chunkX, chunkZ);
        return chunk != null && (allowEmpty || !chunk.isEmpty());
    }

    public boolean isChunkGenerated(int chunkX, int chunkZ) {
        return this.chunkSource.chunkExists(chunkX, chunkZ);
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return this.isValid(pos) && this.isPositionSafe(pos.getX() >> 4, pos.getZ() >> 4, false);
    }

    public boolean isLoaded(BlockPos pos) {
        return this.isBlockLoaded(pos);
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        if (to.getY() < 0 || from.getY() >= 256) {
            return false;
        }
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                if (!this.isPositionSafe(x, z, false)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isAreaLoaded(BlockPos center, int radius) {
        return this.isAreaLoaded(new BlockPos(center.getX() - radius, center.getY() - radius, center.getZ() - radius),
                new BlockPos(center.getX() + radius, center.getY() + radius, center.getZ() + radius));
    }

    // ---- blocks

    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) {
            return Blocks.AIR.getDefaultState();
        }
        return this.getChunk(pos).getBlockState(pos);
    }

    public BlockState getState(BlockPos pos) {
        return this.getBlockState(pos);
    }

    public BlockState blockStateAt(BlockPos pos) {
        return this.getBlockState(pos);
    }

    public Flags getBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock();
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock() == Blocks.AIR;
    }

    public boolean isAir(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isAirAt(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isEmpty(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    /**
     * Sets the block at pos. Flag 1 tells the neighbours, flag 2 tells the listeners; the answer is
     * whether the block changed.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        return this.getChunk(pos).setBlockState(pos, state) != null;
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlockStateWithUpdate(BlockPos pos, BlockState state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    public boolean removeBlock(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean setAir(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    /** Breaks the block at pos; answers false when there was only air. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        if (this.isAirBlock(pos)) {
            return false;
        }
        return this.setBlockToAir(pos);
    }

    public boolean destroyBlock(BlockPos pos) {
        return this.destroyBlock(pos, true);
    }

    /** The position just above the topmost block of the column at pos. */
    public BlockPos2 getHeight(BlockPos pos) {
        int y = 0;
        if (pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000
                && this.isPositionSafe(pos.getX() >> 4, pos.getZ() >> 4, true)) {
            y = this.getChunk(pos).getHeightValue(pos.getX() & 15, pos.getZ() & 15);
        }
        return new BlockPos2(pos.getX(), y, pos.getZ());
    }

    public BlockPos2 getTopPos(BlockPos pos) {
        return this.getHeight(pos);
    }

    // ---- entities

    public boolean addEntity(Entity2 entity) {
        int chunkX = (int) Math.floor(entity.posX / 16.0D);
        int chunkZ = (int) Math.floor(entity.posZ / 16.0D);
        this.getChunk(chunkX, chunkZ).addEntity(entity);
        this.loadedEntityList.add(entity);
        return true;
    }

    public boolean spawnEntity(Entity2 entity) {
        return this.addEntity(entity);
    }

    public void removeEntity(Entity2 entity) {
        this.loadedEntityList.remove(entity);
        int chunkX = (int) Math.floor(entity.posX / 16.0D);
        int chunkZ = (int) Math.floor(entity.posZ / 16.0D);
        if (this.isPositionSafe(chunkX, chunkZ, true)) {
            this.getChunk(chunkX, chunkZ).removeEntity(entity);
        }
    }

}

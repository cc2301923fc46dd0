package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

/**
 * A world of blocks and entities: it takes its 16 x 256 x 16 chunks from a chunk provider that the
 * kind of world makes, and reads and writes blocks through them.
 */
public abstract class World implements BlockAccess {
    /**
     * rand and random are one generator, so draws through either advance the same sequence.
     */
    public final Random rand = new Random();
    public final Random random = this.rand;
    /**
     * These four flags always hold the same value, set from the client argument of the
     * constructor.
     */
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
    protected final List<EntityListener> eventListeners = Lists.newArrayList();
    /**
     * Sea level is 63 until setSeaLevel changes it.
     */
    private int seaLevel = 63;
    private long totalWorldTime;
    private long worldTime;
    /**
     * The spawn point is the origin until setSpawnPoint is called.
     */
    private BlockPos spawnPoint = BlockPos.ORIGIN;
    /** While set, chunks are neither written out nor let go. */
    public boolean savingDisabled;
    private final Animator worldBorder = new Animator();
    /** The loot tables rolled in this world; a server's world has them, other worlds none. */
    protected JsonDataCache lootTableManager;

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
        // Every world starts with an EntityTracker2 among its listeners, ahead of any listener
        // added later.
        this.eventListeners.add(new EntityTracker2());
    }

    /** Makes the chunk provider that this kind of world takes its chunks from. */
    protected abstract ChunkProvider2 createChunkProvider();

    /** The border that the world's players and entities are kept inside. */
    public Animator getWorldBorder() {
        return this.worldBorder;
    }

    public boolean isInsideWorldBorder(Entity2 entity) {
        return this.getWorldBorder().contains(new BlockPos(entity));
    }

    public ChunkProvider2 getChunkSource() {
        return this.chunkSource;
    }

    public ChunkProvider2 getChunkProvider() {
        return this.chunkSource;
    }

    public JsonDataCache getLootTableManager() {
        return this.lootTableManager;
    }

    public WorldAccess getSaveHandler() {
        return this.saveHandler;
    }

    public PlayerSettings getWorldInfo() {
        return this.worldInfo;
    }

    /** Adds the world's name and facts to a report, in a category of their own. */
    public ReportCategory addWorldInfoToCrashReport(ErrorReport report) {
        ReportCategory category = report.makeCategory("World");
        category.addDetail("World name", new NameSupplier(this));
        // worldInfo may be null here; the report then carries only the world name.
        if (this.worldInfo != null) {
            this.worldInfo.addToCrashReport(category);
        }
        return category;
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    /**
     * How hard the game is at the position now: the world's difficulty, raised as the world ages and
     * toward full moon. No chunk here counts how long players stayed in it, so that adds nothing.
     */
    public TimeWeight getDifficultyAt(BlockPos pos) {
        // Climate.valueOf needs a Climate constant named like each Difficulty, or it throws
        // IllegalArgumentException. The third argument is always 0.
        return new TimeWeight(Climate.valueOf(this.getDifficulty().name()), this.getTotalWorldTime(), 0L, this.getCurrentMoonPhaseFactor());
    }

    /** The same as {@link #getDifficulty()}. */
    public Difficulty getClimate() {
        return this.getDifficulty();
    }

    public GameRules getGameRules() {
        return this.worldInfo.getGameRules();
    }

    /** The same as {@link #getGameRules()}. */
    public GameRules getRules() {
        return this.getGameRules();
    }

    /** The same as {@link #getGameRules()}, under the name some callers use. */
    public GameRules getSettings() {
        return this.getGameRules();
    }

    /** Ticks the sky still flashes from a strike of lightning; the client sets it while a strike is seen. */
    private int flashTicks;

    public int getFlashTicks() {
        return this.flashTicks;
    }

    public void setFlashTicks(int ticks) {
        this.flashTicks = ticks;
    }

    /** The ticks this world has run in all. */
    public long getTotalWorldTime() {
        return this.totalWorldTime;
    }

    public void setTotalWorldTime(long time) {
        this.totalWorldTime = time;
    }

    public long getTotalTime() {
        return this.totalWorldTime;
    }

    /** The time of day, in ticks; a day lasts 24000. */
    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long time) {
        this.worldTime = time;
    }

    public BlockPos getSpawnPoint() {
        return this.spawnPoint;
    }

    public void setSpawnPoint(BlockPos pos) {
        this.spawnPoint = pos;
    }

    public int getSeaLevel() {
        return this.seaLevel;
    }

    /** Today's date, as the world's seasonal events ask it. */
    public java.util.Calendar getCurrentDate() {
        return java.util.Calendar.getInstance();
    }

    public void setSeaLevel(int seaLevel) {
        this.seaLevel = seaLevel;
    }

    /** The height of the world in blocks. */
    public int getHeight() {
        return 256;
    }

    public static boolean isOutsideBuildHeight(BlockPos pos) {
        // Valid heights are 0 to 255; 256 is already outside.
        return pos.getY() < 0 || pos.getY() >= 256;
    }

    public static boolean isValid(BlockPos pos) {
        // x and z must lie in [-30000000, 30000000), the lower bound included and the upper one
        // left out.
        return !isOutsideBuildHeight(pos) && pos.getX() >= -30000000 && pos.getZ() >= -30000000
                && pos.getX() < 30000000 && pos.getZ() < 30000000;
    }

    // ---- chunks

    public Chunk getChunk(int chunkX, int chunkZ) {
        return this.chunkSource.provideChunk(chunkX, chunkZ);
    }

    public Chunk getChunk(BlockPos pos) {
        // An arithmetic shift floors negative coordinates: x 17 gives chunk 1, x -1 gives chunk
        // -1, not 0.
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
        // This asks the chunk source for a chunk it holds; null means the chunk is not held and
        // counts as not safe.
        Chunk chunk = this.chunkSource.getChunk(chunkX, chunkZ);
        return chunk != null && (allowEmpty || !chunk.isEmpty());
    }

    public boolean isChunkGenerated(int chunkX, int chunkZ) {
        return this.chunkSource.chunkExists(chunkX, chunkZ);
    }

    public boolean isBlockLoaded(BlockPos pos) {
        // A position outside the height or horizontal limits never counts as loaded, whatever
        // chunks are held.
        return this.isValid(pos) && this.isPositionSafe(pos.getX() >> 4, pos.getZ() >> 4, false);
    }

    public boolean isLoaded(BlockPos pos) {
        return this.isBlockLoaded(pos);
    }

    public boolean isAreaLoaded(BlockBounds box) {
        return this.isAreaLoaded(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX, box.maxY, box.maxZ));
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        // Only height is checked against the world limits. Every chunk column from one corner to
        // the other must be held and not empty.
        if (to.getY() < 0 || from.getY() >= 256) {
            return false;
        }
        // Example: x from -5 to 20 covers chunks -1, 0 and 1. A from corner past its to corner on
        // an axis makes the loop run zero times, so the answer is true.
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
        // The radius widens the box on all three axes alike, height included.
        return this.isAreaLoaded(new BlockPos(center.getX() - radius, center.getY() - radius, center.getZ() - radius),
                new BlockPos(center.getX() + radius, center.getY() + radius, center.getZ() + radius));
    }

    // ---- biomes

    public BiomeSource getBiomeProvider() {
        return this.provider.getBiomeProvider();
    }

    public BiomeSource getBiomeSource() {
        return this.getBiomeProvider();
    }

    /** The biome at pos: from its chunk when that is held, else straight from the biome source. */
    public Biome getBiome(BlockPos pos) {
        // An empty chunk is still asked here, because allowEmpty is true.
        if (this.isPositionSafe(pos.getX() >> 4, pos.getZ() >> 4, true)) {
            return this.getChunk(pos).getBiome(pos, this.getBiomeProvider());
        }
        return this.getBiomeProvider().biomeAt(pos);
    }

    // ---- blocks

    public BlockState getBlockState(BlockPos pos) {
        // Outside the build height the answer is air, and no chunk is fetched.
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

    public Block getBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock();
    }

    /** Whether the player may change the block at the position here; every block may in this world. */
    public boolean isBlockModifiable(EntityPlayer player, BlockPos pos) {
        return true;
    }

    public boolean isAirBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock() == Blocks.AIR;
    }

    public boolean isAir(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    /** Whether a loaded block of the material fills some of the box (the entity inside it is not asked). */
    public boolean isMaterialInBox(BoundingBox box, BlockBehavior material, Entity2 entity) {
        // The box is widened to whole blocks: minX 0.2 and maxX 1.5 cover blocks 0 and 1. Unloaded
        // blocks never match.
        for (int x = (int) Math.floor(box.minX); x < (int) Math.ceil(box.maxX); ++x) {
            for (int y = (int) Math.floor(box.minY); y < (int) Math.ceil(box.maxY); ++y) {
                for (int z = (int) Math.floor(box.minZ); z < (int) Math.ceil(box.maxZ); ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (this.isBlockLoaded(pos) && this.getBlockState(pos).getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isAirAt(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isEmpty(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    /** Whether a generator may put a block at pos without replacing one. */
    public boolean isReplaceable(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    /**
     * Whether the block may be put at pos: what stands there gives way, the block can stand against that
     * side, and (unless the check is skipped) no entity that blocks placing is in its way.
     */
    public boolean mayPlace(Block block, BlockPos2 pos, boolean skipCollisionCheck, Direction side, @javax.annotation.Nullable Entity2 placer) {
        // When the check is skipped, or the block has no collision box, entities are not looked
        // at.
        BoundingBox box = skipCollisionCheck ? null : block.getCollisionBoundingBox(block.getDefaultState(), this, pos);
        if (box != null) {
            // The placer is left out, so it never blocks its own placing. Dead entities and those
            // that do not block spawning are passed over.
            for (Entity2 entity : this.getEntitiesWithinAABBExcludingEntity(placer, box.offset(pos))) {
                if (!entity.isDead && entity.preventEntitySpawning) {
                    return false;
                }
            }
        }
        boolean givesWay = this.isAirBlock(pos) || this.getBlockState(pos).getBlock().isReplaceable(this, pos);
        return givesWay && block.canPlaceBlockOnSide(this, pos, Direction2.of(side));
    }

    /** Whether no entity that blocks placing (as mayPlace checks) stands in box. */
    public boolean isUnobstructed(BoundingBox box) {
        for (Entity2 entity : this.getEntitiesWithinAABBExcludingEntity(null, box)) {
            if (!entity.isDead && entity.preventEntitySpawning) {
                return false;
            }
        }
        return true;
    }

    /** Runs the scheduled update of the block at pos at once, as a generator that places a source does. */
    public void immediateBlockTick(BlockPos2 pos, BlockState state, Random random) {
        state.getBlock().updateTick(this, pos, state, random);
    }

    /**
     * Sets the block at pos. Flag 1 tells the neighbours, flag 2 tells the listeners; the answer is
     * whether the block changed.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        // The chunk answers null when nothing changed; then no one is told and the answer is
        // false.
        BlockState old = this.getChunk(pos).setBlockState(pos, state);
        if (old == null) {
            return false;
        }
        this.onBlockChanged(new BlockPos2(pos), old, state, flags);
        return true;
    }

    /**
     * The block at pos went from old to state: a block of another kind is broken and the new one
     * added, with its block entity; flag 1 tells the neighbours.
     */
    private void onBlockChanged(BlockPos2 pos, BlockState old, BlockState state, int flags) {
        // This runs after the chunk already holds the new state.
        Block oldBlock = old.getBlock();
        Block newBlock = state.getBlock();
        // A new state of the same block keeps its block entity and calls neither breakBlock nor
        // onBlockAdded.
        if (oldBlock != newBlock) {
            // On the client, no break or add logic runs, but block entities are still swapped.
            if (!this.isRemote) {
                oldBlock.breakBlock(this, pos, old);
            }
            // The old block entity is taken away before the new block's is made, so one position
            // never holds both.
            if (oldBlock.hasTileEntity()) {
                this.removeTileEntity(pos);
            }
            if (!this.isRemote) {
                newBlock.onBlockAdded(this, pos, state);
            }
            if (newBlock.hasTileEntity()) {
                TileEntity tileEntity = newBlock.createNewTileEntity(this, newBlock.getMetaFromState(state));
                if (tileEntity != null) {
                    this.setTileEntity(pos, tileEntity);
                }
            }
        }
        // Flag 2 tells the listeners and flag 1 tells the neighbours; 3 does both. Other bits,
        // such as 4, reach the listeners unchanged.
        if ((flags & 2) != 0) {
            this.notifyBlockUpdate(pos, old, state, flags);
        }
        if ((flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, newBlock);
        }
        // an observer beside pos sees the change (it pulses when it faces pos)
        for (Direction2 side : Direction2.values()) {
            BlockPos2 at = pos.step(side);
            // This runs off the client only, whatever the flags, and only for neighbours whose
            // chunk is loaded.
            if (!this.isRemote && this.isBlockLoaded(at) && this.getBlockState(at).getBlock() instanceof PoweredToggleBlock) {
                ((PoweredToggleBlock) this.getBlockState(at).getBlock()).checkPowerChange(this.getBlockState(at), this, at, newBlock, pos);
            }
        }
    }

    /** Tells the six blocks around pos that the block there changed. */
    public void notifyNeighborsOfStateChange(BlockPos pos, Block changed) {
        BlockPos2 from = new BlockPos2(pos);
        for (Direction2 side : Direction2.values()) {
            BlockPos2 at = from.step(side);
            BlockState there = this.getBlockState(at);
            there.getBlock().neighborChanged(there, this, at, changed, from);
        }
    }

    /**
     * updateObservers is not used; all six neighbours are told either way.
     */
    public void notifyNeighborsOfStateChange(BlockPos pos, Block changed, boolean updateObservers) {
        this.notifyNeighborsOfStateChange(pos, changed);
    }

    /** Tells the block at pos that the block at fromPos changed to changed. */
    public void notifyNeighbor(BlockPos2 pos, Block changed, BlockPos2 fromPos) {
        BlockState there = this.getBlockState(pos);
        there.getBlock().neighborChanged(there, this, pos, changed, fromPos);
    }

    /**
     * updateObservers is not used here either.
     */
    public void notifyNeighbors(BlockPos pos, Block changed, boolean updateObservers) {
        this.notifyNeighborsOfStateChange(pos, changed);
    }

    /** Tells the blocks around pos, all but the one on the skipped side, that the block at pos changed. */
    public void notifyNeighborsExcept(BlockPos pos, Block changed, Direction2 skipped) {
        BlockPos2 from = new BlockPos2(pos);
        for (Direction2 side : Direction2.values()) {
            // Every side but the skipped one is told; a null skipped tells all six.
            if (side != skipped) {
                this.notifyNeighbor(from.step(side), changed, from);
            }
        }
    }

    // ---- scheduled block updates

    /** A block's update that is due at a world time. */
    private static final class PendingUpdate {
        final BlockPos2 pos;
        final Block block;
        final long due;

        PendingUpdate(BlockPos2 pos, Block block, long due) {
            this.pos = pos;
            this.block = block;
            this.due = due;
        }
    }

    /**
     * Updates stay in the order they were asked for, and duplicates are allowed.
     */
    private final List<PendingUpdate> pendingUpdates = Lists.newArrayList();

    /** Asks for the block at pos to get an update tick after delay ticks, if it is still there then. */
    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        // The due time is on the total-time clock. Asking twice queues two updates, and a delay of
        // 0 is due at the next tickUpdates.
        this.pendingUpdates.add(new PendingUpdate(new BlockPos2(pos), block, this.getTotalWorldTime() + delay));
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        this.scheduleUpdate(pos, block, delay);
    }

    /** Whether an update tick of block is still due at pos. */
    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        for (PendingUpdate update : this.pendingUpdates) {
            if (update.block == block && update.pos.equals(pos)) {
                return true;
            }
        }
        return false;
    }

    /** The same, as a loaded chunk hands back its saved updates; they run in the order asked, the priority is not used. */
    public void scheduleTick(BlockPos2 pos, Block block, int delay, int priority) {
        // The priority is ignored.
        this.scheduleUpdate(pos, block, delay);
    }

    /** The updates still due inside the chunk (due times on the getWorldTime clock), taken out of the world when remove is set; null when there are none. */
    @javax.annotation.Nullable
    public List<ScheduledTick> getPendingTicks(Chunk chunk, boolean remove) {
        List<ScheduledTick> ticks = null;
        for (java.util.Iterator<PendingUpdate> it = this.pendingUpdates.iterator(); it.hasNext(); ) {
            PendingUpdate update = it.next();
            if (chunk.contains(update.pos)) {
                if (ticks == null) {
                    ticks = Lists.newArrayList();
                }
                // The due time moves to the time-of-day clock. Example: due 1100 with total time
                // 1000 and world time 6000 gives 6100. The priority written is always 0.
                ticks.add(new ScheduledTick(update.pos, update.block, update.due - this.getTotalWorldTime() + this.getWorldTime(), 0));
                if (remove) {
                    it.remove();
                }
            }
        }
        // The answer is null, not an empty list, when the chunk has no pending updates.
        return ticks;
    }

    /** Checks that this program still holds the save; the client world holds no session lock. */
    public void checkSessionLock() throws IOFault {
    }

    /** Runs the block updates that are due, in the order they were asked for. */
    public void tickUpdates() {
        long now = this.getTotalWorldTime();
        // The due updates are collected first and run afterwards. An update that an updateTick
        // schedules therefore waits until the next call, even with delay 0, and the list is not
        // changed while it is being walked.
        List<PendingUpdate> due = Lists.newArrayList();
        for (java.util.Iterator<PendingUpdate> it = this.pendingUpdates.iterator(); it.hasNext(); ) {
            PendingUpdate update = it.next();
            if (update.due <= now) {
                due.add(update);
                it.remove();
            }
        }
        for (PendingUpdate update : due) {
            BlockState state = this.getBlockState(update.pos);
            // An update is dropped when the block at its position has changed since it was asked
            // for.
            if (state.getBlock() == update.block) {
                update.block.updateTick(this, update.pos, state, this.rand);
            }
        }
    }

    /** How many blocks of each sixteen-high part of a chunk get a random tick each tick, and how many chunks around a player are ticked so. */
    private static final int RANDOM_TICKS_PER_SECTION = 3;
    private static final int RANDOM_TICK_RADIUS = 8;

    /** Gives blocks picked at random in the loaded chunks near each player their random tick (the blocks that take one: ice melts, plants grow). */
    public void tickRandomBlocks() {
        // A chunk near two players is still ticked only once per call.
        java.util.Set<Long> ticked = new java.util.HashSet<>();
        for (EntityPlayer player : this.getPlayers()) {
            int playerChunkX = (int) Math.floor(player.posX) >> 4;
            int playerChunkZ = (int) Math.floor(player.posZ) >> 4;
            for (int chunkX = playerChunkX - RANDOM_TICK_RADIUS; chunkX <= playerChunkX + RANDOM_TICK_RADIUS; ++chunkX) {
                for (int chunkZ = playerChunkZ - RANDOM_TICK_RADIUS; chunkZ <= playerChunkZ + RANDOM_TICK_RADIUS; ++chunkZ) {
                    Chunk chunk = this.chunkSource.getChunk(chunkX, chunkZ);
                    if (chunk == null || !ticked.add(ChunkPos.toLong(chunkX, chunkZ))) {
                        continue;
                    }
                    // That is 16 sections times 3, so 48 picks per chunk, over 17 x 17 chunks
                    // around each player. A block may be picked more than once.
                    for (int sectionY = 0; sectionY < 16; ++sectionY) {
                        for (int i = 0; i < RANDOM_TICKS_PER_SECTION; ++i) {
                            // 4096 is 16 x 16 x 16. The low 4 bits give x, the next 4 give z and
                            // the high 4 give y. Example: 0x3A5 is x 5, z 10, y 3 within the
                            // section.
                            int at = this.rand.nextInt(4096);
                            BlockPos2 pos = new BlockPos2((chunkX << 4) + (at & 15), (sectionY << 4) + (at >> 8), (chunkZ << 4) + (at >> 4 & 15));
                            BlockState state = chunk.getBlockState(pos);
                            if (state.getBlock().getTickRandomly()) {
                                state.getBlock().randomTick(this, pos, state, this.rand);
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- block entities

    public TileEntity getTileEntity(BlockPos pos) {
        // The answer is null outside the build height.
        return isOutsideBuildHeight(pos) ? null : this.getChunk(pos).getTileEntity(pos);
    }

    public TileEntity getBlockEntity(BlockPos pos) {
        return this.getTileEntity(pos);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        // A null block entity, or one outside the build height, is ignored. World and position are
        // set before validate and before the chunk holds it.
        if (!isOutsideBuildHeight(pos) && tileEntity != null) {
            tileEntity.setWorld(this);
            tileEntity.setPos(pos);
            tileEntity.validate();
            this.getChunk(pos).addTileEntity(pos, tileEntity);
            // Only Tickable block entities get the per-tick call in updateEntities;
            // removeTileEntity takes them out again.
            if (tileEntity instanceof Tickable) {
                this.tickableTileEntities.add((Tickable) tileEntity);
            }
        }
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity tileEntity = this.getTileEntity(pos);
        if (tileEntity != null) {
            // The block entity is invalidated before it leaves the chunk and the tick list.
            tileEntity.invalidate();
            this.getChunk(pos).removeTileEntity(pos);
            this.tickableTileEntities.remove(tileEntity);
        }
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        // Flags 3 tell both the listeners and the neighbours.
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
        // Air gives false with no event and no drop.
        if (this.isAirBlock(pos)) {
            return false;
        }
        BlockState state = this.getBlockState(pos);
        // The event carries the id of the state before the block is cleared.
        this.playEvent(2001, new BlockPos2(pos), Block.getStateId(state));
        if (dropBlock) {
            // Drops happen while the block is still in place, before it is set to air.
            state.getBlock().dropBlockAsItem(this, new BlockPos2(pos), state, 0);
        }
        return this.setBlockToAir(pos);
    }

    public boolean destroyBlock(BlockPos pos) {
        return this.destroyBlock(pos, true);
    }

    /** The position just above the topmost block of the column at pos. */
    public BlockPos2 getHeight(BlockPos pos) {
        int y = 0;
        // Outside the horizontal limits, or where no chunk is held, the height is 0.
        if (pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000
                && this.isPositionSafe(pos.getX() >> 4, pos.getZ() >> 4, true)) {
            y = this.getChunk(pos).getHeightValue(pos.getX() & 15, pos.getZ() & 15);
        }
        return new BlockPos2(pos.getX(), y, pos.getZ());
    }

    /** The height just above the topmost block of the column at x, z. */
    public int getHeight(int x, int z) {
        return this.getHeight(new BlockPos(x, 0, z)).getY();
    }

    public BlockPos2 getTopPos(BlockPos pos) {
        return this.getHeight(pos);
    }

    // ---- entities

    public boolean addEntity(Entity2 entity) {
        // Floor division sends posX -0.5 to chunk -1. The chunk is fetched through getChunk, and
        // the answer is always true.
        int chunkX = (int) Math.floor(entity.posX / 16.0D);
        int chunkZ = (int) Math.floor(entity.posZ / 16.0D);
        this.getChunk(chunkX, chunkZ).addEntity(entity);
        this.loadedEntityList.add(entity);
        // An entity that already names a world keeps it.
        if (entity.world == null) {
            entity.world = this;
        }
        for (EntityListener listener : this.eventListeners) {
            listener.sendPacket(entity);
        }
        return true;
    }

    /** Adds a listener that is told of what happens in this world. */
    public void addEventListener(EntityListener listener) {
        this.eventListeners.add(listener);
    }

    public void removeEventListener(EntityListener listener) {
        this.eventListeners.remove(listener);
    }

    /** Plays the sound at x, y, z to every listener; the player who made it is named so it is not sent back to him. */
    public void playSound(@javax.annotation.Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        for (EntityListener listener : this.eventListeners) {
            listener.playSound(player, sound, category, x, y, z, volume, pitch);
        }
    }

    /** Plays the sound at the middle of the block at pos. */
    public void playSound(@javax.annotation.Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        this.playSound(player, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, category, volume, pitch);
    }

    public boolean spawnEntity(Entity2 entity) {
        return this.addEntity(entity);
    }

    public void removeEntity(Entity2 entity) {
        // The entity is marked dead before it leaves the lists, and listeners are told before the
        // chunk lets go of it.
        entity.setDead();
        this.loadedEntityList.remove(entity);
        for (EntityListener listener : this.eventListeners) {
            listener.forwardPacket(entity);
        }
        int chunkX = (int) Math.floor(entity.posX / 16.0D);
        int chunkZ = (int) Math.floor(entity.posZ / 16.0D);
        // The chunk is only touched if it is still held; an entity whose chunk is gone just leaves
        // the list.
        if (this.isPositionSafe(chunkX, chunkZ, true)) {
            this.getChunk(chunkX, chunkZ).removeEntity(entity);
        }
    }

    public boolean addFreshEntity(Entity2 entity) {
        return this.addEntity(entity);
    }

    /** The loaded entities whose boxes meet the box, but for the one given (which may be null). */
    public List<Entity2> getEntitiesExcept(@javax.annotation.Nullable Entity2 except, BoundingBox box) {
        List<Entity2> list = Lists.newArrayList();
        for (Entity2 entity : this.loadedEntityList) {
            // This is a straight scan over every loaded entity.
            if (entity != except && entity.getBoundingBox().intersects(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** Whether the block at the position is a whole solid cube; where its chunk is not loaded, the default. */
    public boolean isBlockNormalCube(BlockPos pos, boolean byDefault) {
        if (!this.isBlockLoaded(pos)) {
            return byDefault;
        }
        return this.getBlockState(pos).isNormalCube();
    }

    /** The collision boxes of the loaded blocks that meet the box, each moved to its block. */
    public List<BoundingBox> getCollisionBoxes(@javax.annotation.Nullable Entity2 entity, BoundingBox box) {
        List<BoundingBox> boxes = Lists.newArrayList();
        for (int x = (int) Math.floor(box.minX); x < (int) Math.ceil(box.maxX); ++x) {
            for (int y = (int) Math.floor(box.minY); y < (int) Math.ceil(box.maxY); ++y) {
                for (int z = (int) Math.floor(box.minZ); z < (int) Math.ceil(box.maxZ); ++z) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    if (this.isBlockLoaded(pos)) {
                        BlockState state = this.getBlockState(pos);
                        state.getBlock().addCollisionBoxToList(state, this, pos, box, boxes, entity, false);
                    }
                }
            }
        }
        if (entity != null) {
            // Entities that are solid to others (a shell mob) block the moving one as blocks do.
            for (Entity2 other : this.getEntitiesExcept(entity, box.grow(0.25D))) {
                BoundingBox solid = other.getCollisionBoundingBox();
                if (solid != null && solid.intersects(box)) {
                    boxes.add(solid);
                }
                BoundingBox blocked = entity.getCollisionBox(other);
                if (blocked != null && blocked.intersects(box)) {
                    boxes.add(blocked);
                }
            }
        }
        return boxes;
    }

    /** The packed sky and block light at pos, as {@link #getCount} gives it. */
    public int getCombinedLight(BlockPos2 pos, int minLight) {
        return this.getCount(pos, minLight);
    }

    /** The loaded entities whose boxes meet the box and that pass the filter, but for the one given. */
    public List<Entity2> getEntitiesExcept(@javax.annotation.Nullable Entity2 except, BoundingBox box, @javax.annotation.Nullable com.google.common.base.Predicate<? super Entity2> filter) {
        List<Entity2> list = Lists.newArrayList();
        for (Entity2 entity : this.getEntitiesExcept(except, box)) {
            if (filter == null || filter.apply(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** Puts out the fire on the side of the block at pos; answers whether there was one. */
    public boolean extinguishFire(@javax.annotation.Nullable EntityPlayer player, BlockPos2 pos, Direction2 side) {
        BlockPos2 at = pos.step(side);
        if (this.getBlockState(at).getBlock() != Blocks.FIRE) {
            return false;
        }
        this.playSound(player, at.getX() + 0.5D, at.getY() + 0.5D, at.getZ() + 0.5D, SoundEvents.FIRE_EXTINGUISH, SoundCategory.BLOCKS, 0.5F, 2.6F);
        this.setBlockToAir(at);
        return true;
    }

    /** Whether any block's collision box meets the box. */
    public boolean collidesWithAnyBlock(BoundingBox box) {
        return !this.getCollisionBoxes(null, box).isEmpty();
    }

    /** The same as {@link #getEntitiesExcept}, under the name some callers use. */
    public List<Entity2> getEntitiesWithinAABBExcludingEntity(@javax.annotation.Nullable Entity2 except, BoundingBox box) {
        return this.getEntitiesExcept(except, box);
    }

    /** The first block that the segment from start to end meets, as {@link #rayTraceBlocks(Vec3, Vec3, boolean, boolean, boolean)} finds it. */
    @javax.annotation.Nullable
    public AiContext rayTraceBlocks(Vec3 start, Vec3 end) {
        return this.rayTraceBlocks(start, end, false, false, false);
    }

    /**
     * Walks the blocks that the segment from start to end passes through, in order, and answers where
     * it first meets the box of one that stops movement (or of any block but air, with stopOnLiquid);
     * null where it meets none. Blocks without a box are passed over when ignoreNoBox is set; with
     * returnLastMiss, a miss answers the last block passed instead of null.
     */
    @javax.annotation.Nullable
    public AiContext rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastMiss) {
        int x = (int) Math.floor(start.x);
        int y = (int) Math.floor(start.y);
        int z = (int) Math.floor(start.z);
        int endX = (int) Math.floor(end.x);
        int endY = (int) Math.floor(end.y);
        int endZ = (int) Math.floor(end.z);
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double dz = end.z - start.z;
        int stepX = dx > 0 ? 1 : -1;
        int stepY = dy > 0 ? 1 : -1;
        int stepZ = dz > 0 ? 1 : -1;
        // An axis the segment does not move along gets Double.MAX_VALUE, so it is never the next
        // one stepped.
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        // These count in fractions of the whole segment. Example: start.x 0.5, end.x 4.5 gives
        // tDeltaX 0.25 and tMaxX 0.125, so block x 1 is entered an eighth of the way along.
        double tMaxX = dx == 0 ? Double.MAX_VALUE : tDeltaX * (dx > 0 ? x + 1 - start.x : start.x - x);
        double tMaxY = dy == 0 ? Double.MAX_VALUE : tDeltaY * (dy > 0 ? y + 1 - start.y : start.y - y);
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : tDeltaZ * (dz > 0 ? z + 1 - start.z : start.z - z);
        AiContext lastMiss = null;
        // At most 201 blocks are visited, however long the segment.
        for (int steps = 0; steps <= 200; ++steps) {
            BlockPos pos = new BlockPos(x, y, z);
            // An unloaded block ends the walk: the answer is the last miss or null, never a hit
            // beyond it.
            if (!this.isBlockLoaded(pos)) {
                break;
            }
            BlockState state = this.getBlockState(pos);
            // A non-air block stops the ray only when its material is solid, or when stopOnLiquid
            // is set.
            if (!this.isAirBlock(pos) && (stopOnLiquid || state.getMaterial().isSolidBlock())) {
                BoundingBox shape = state.getBlock().getBoundingBox(state, this, pos);
                if (shape == null) {
                    if (!ignoreNoBox) {
                        lastMiss = new AiContext(HitType.MISS, start, null, pos, null);
                    }
                } else {
                    AiContext hit = shape.offset(pos).calculateIntercept(start, end);
                    if (hit != null) {
                        return new AiContext(hit.hitVec, hit.sideHit, pos);
                    }
                    lastMiss = new AiContext(HitType.MISS, start, null, pos, null);
                }
            }
            // Reaching the block that holds the end point ends the walk.
            if (x == endX && y == endY && z == endZ) {
                break;
            }
            double entered;
            // X is stepped only when its crossing is strictly first; on a tie, Y or Z goes first.
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                entered = tMaxX;
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                entered = tMaxY;
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                entered = tMaxZ;
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
            // A crossing past 1 lies beyond the end of the segment.
            if (entered > 1.0D) {
                break;
            }
        }
        return returnLastMiss ? lastMiss : null;
    }

    /** The loaded entities of the class whose boxes meet the box. */
    public <T extends Entity2> List<T> getEntitiesOfClass(Class<? extends T> type, BoundingBox box) {
        List<T> list = Lists.newArrayList();
        for (Entity2 entity : this.loadedEntityList) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box)) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity2> List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesOfClass(type, box);
    }

    /** The loaded entities of the class whose boxes meet the box and that the filter lets through. */
    public <T extends Entity2> List<T> getEntities(Class<? extends T> type, BoundingBox box, @javax.annotation.Nullable com.google.common.base.Predicate<? super T> filter) {
        List<T> list = Lists.newArrayList();
        for (T entity : this.<T>getEntitiesOfClass(type, box)) {
            if (filter == null || filter.apply(entity)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** All the loaded entities of the class that the filter lets through, wherever they are. */
    public <T extends Entity2> List<T> getEntities(Class<? extends T> type, com.google.common.base.Predicate<? super T> filter) {
        List<T> list = Lists.newArrayList();
        for (Entity2 entity : this.loadedEntityList) {
            // The filter must not be null here, unlike the box overload.
            if (type.isInstance(entity) && filter.apply(type.cast(entity))) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity2> List<T> getEntitiesWithinBox(Class<? extends T> type, BoundingBox box, @javax.annotation.Nullable com.google.common.base.Predicate<? super T> filter) {
        return this.getEntities(type, box, filter);
    }

    public <T extends Entity2> List<T> getEntitiesWithinAABB(Class<? extends T> type, BoundingBox box, @javax.annotation.Nullable com.google.common.base.Predicate<? super T> filter) {
        return this.getEntities(type, box, filter);
    }

    /** The nearest player to the entity within the distance; a negative distance has no limit. */
    @javax.annotation.Nullable
    public EntityPlayer getClosestPlayer(Entity2 entity, double distance) {
        EntityPlayer closest = null;
        // Distances are compared squared. A distance of 0 finds no one, because nothing is
        // strictly below 0.
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (Entity2 other : this.loadedEntityList) {
            if (other instanceof EntityPlayer && other != entity) {
                // The distance is measured from the player to the entity's position; the entity
                // itself is skipped.
                double d = other.getDistanceSq(entity.posX, entity.posY, entity.posZ);
                if (d < best) {
                    best = d;
                    closest = (EntityPlayer) other;
                }
            }
        }
        return closest;
    }

    /**
     * The nearest player to x, y, z within the distance (a negative distance has no limit) that is not
     * a spectator, and where attackableOnly is set not in creative mode either.
     */
    @javax.annotation.Nullable
    public EntityPlayer getClosestPlayer(double x, double y, double z, double distance, boolean attackableOnly) {
        EntityPlayer closest = null;
        double best = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
        for (Entity2 other : this.loadedEntityList) {
            if (other instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) other;
                // Spectators are always skipped; creative players are skipped only when
                // attackableOnly is set.
                if (player.isSpectator() || attackableOnly && player.isCreativeMode()) {
                    continue;
                }
                double d = player.getDistanceSq(x, y, z);
                if (d < best) {
                    best = d;
                    closest = player;
                }
            }
        }
        return closest;
    }

    /**
     * The nearest player that a mob at x, y, z may attack: not in creative or spectator mode, passing
     * the filter, within maxY vertically (a negative maxY has no limit) and within maxXZ horizontally,
     * that reach scaled by what the scale function gives for the player.
     */
    @javax.annotation.Nullable
    public EntityPlayer getNearestAttackablePlayer(double x, double y, double z, double maxXZ, double maxY,
            @javax.annotation.Nullable com.google.common.base.Function<? super EntityPlayer, Double> scale,
            @javax.annotation.Nullable com.google.common.base.Predicate<? super EntityPlayer> filter) {
        EntityPlayer nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity2 entity : this.loadedEntityList) {
            if (!(entity instanceof EntityPlayer)) {
                continue;
            }
            EntityPlayer player = (EntityPlayer) entity;
            if (player.isCreativeMode() || player.isSpectator() || filter != null && !filter.apply(player)) {
                continue;
            }
            double dy = player.posY - y;
            // A negative maxY has no vertical limit. Reach is checked on the horizontal distance
            // only, but the nearest is picked by full 3D distance.
            if (maxY >= 0.0D && Math.abs(dy) > maxY) {
                continue;
            }
            double reach = maxXZ;
            // A null scale, or a null factor, leaves the reach as it is. Example: maxXZ 16 with
            // factor 0.5 reaches 8 blocks.
            Double factor = scale == null ? null : scale.apply(player);
            if (factor != null) {
                reach *= factor;
            }
            double dx = player.posX - x;
            double dz = player.posZ - z;
            double horizontal = dx * dx + dz * dz;
            if (horizontal <= reach * reach && horizontal + dy * dy < best) {
                best = horizontal + dy * dy;
                nearest = player;
            }
        }
        return nearest;
    }

    /** The entity of the class within the box that is nearest to the given one (never that one), or null. */
    @javax.annotation.Nullable
    public <T extends Entity2> T findNearest(Class<? extends T> type, BoundingBox box, Entity2 near) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : this.<T>getEntitiesWithinAABB(type, box)) {
            double distance = entity.getDistanceSq(near);
            // With <=, ties go to the entity found later. The entity given is never picked, even
            // at distance 0.
            if (entity != near && distance <= best) {
                best = distance;
                nearest = entity;
            }
        }
        return nearest;
    }

    /** The loaded player of that name, or null. */
    @javax.annotation.Nullable
    public EntityPlayer getPlayerByName(String name) {
        for (Entity2 entity : this.loadedEntityList) {
            // name must not be null, or equals throws.
            if (entity instanceof EntityPlayer && name.equals(entity.getName())) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    /** The loaded entity with this wire id, or null. */
    @javax.annotation.Nullable
    public Entity2 getEntityAt(int id) {
        for (Entity2 entity : this.loadedEntityList) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    /** Plays the sound at the spot for this client alone; distanceDelay is for sounds heard late from afar. */
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        this.playSound(null, x, y, z, sound, category, volume, pitch);
    }

    /** The loaded player with this unique id, or null. */
    @javax.annotation.Nullable
    public EntityPlayer getPlayerByUuid(java.util.UUID id) {
        for (Entity2 entity : this.loadedEntityList) {
            if (entity instanceof EntityPlayer && id.equals(entity.getUniqueID())) {
                return (EntityPlayer) entity;
            }
        }
        return null;
    }

    /** Tells the entity of an event that befell it (a heart, a hurt, a death); a client's world hands it on directly. */
    public void broadcastEntityEvent(Entity2 entity, byte status) {
        entity.handleStatus(status);
    }

    /** How full the moon is tonight: 1 at full moon, down by a quarter a night to 0 at new moon, and back. */
    public float getCurrentMoonPhaseFactor() {
        // Adding 8 before the second modulo keeps the phase in 0 to 7 for negative times. Example:
        // day 2 is phase 2, giving 0.5; day 4 gives 0.
        int phase = (int) (this.getWorldTime() / 24000L % 8L + 8L) % 8;
        return Math.abs(4 - phase) * 0.25F;
    }

    /** The light of that kind at pos: sky light is full where the sky is seen, block light is what the block there gives. */
    public int getLight(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.PRIMARY) {
            // Sky light is only ever 15 or 0, never in between.
            return this.canSeeSky(pos) ? 15 : 0;
        }
        return this.getBlockState(pos).getLightValue();
    }

    /** Whether water stands anywhere in the box. */
    public boolean containsAnyLiquid(BoundingBox box) {
        // Partly covered blocks count, as in isMaterialInBox. Only the two water blocks match,
        // loaded or not.
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); ++x) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); ++y) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); ++z) {
                    Block block = this.getBlockState(new BlockPos(x, y, z)).getBlock();
                    if (block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The light at pos as a share of full light, 0 to 1. */
    public float getBrightness(BlockPos pos) {
        // Example: light 12 gives 0.8.
        return this.getLightLevel(pos) / 15.0F;
    }

    /** The light at pos: full where the sky is seen, else what the block there gives. */
    public int getLightLevel(BlockPos pos) {
        return this.canSeeSky(pos) ? 15 : this.getBlockState(pos).getLightValue();
    }

    /** The server that runs this world; a client's world runs none. */
    @javax.annotation.Nullable
    public net.minecraft.server.MinecraftServer getMinecraftServer() {
        return null;
    }

    /** Whether a player stands within range of x, y, z; a negative range has no limit. */
    public boolean isAnyPlayerWithinRange(double x, double y, double z, double range) {
        for (Entity2 entity : this.loadedEntityList) {
            // A player exactly at the range does not count, because the comparison is strict.
            if (entity instanceof EntityPlayer && (range < 0.0D || entity.getDistanceSq(x, y, z) < range * range)) {
                return true;
            }
        }
        return false;
    }

    public <T extends Entity2> List<T> getEntitiesWithinBox(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesOfClass(type, box);
    }

    /** Hands the block at pos an event (a chest lid moving, a spawner's delay reset) with its id and parameter. */
    public void addBlockEvent(BlockPos pos, Block block, int id, int param) {
        BlockState state = this.getBlockState(pos);
        // The event is dropped when the block at pos is no longer the one given.
        if (state.getBlock() == block) {
            block.eventReceived(state, this, pos, id, param);
        }
    }

    /** Tells the listeners that the block at pos went from oldState to newState. */
    public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // A BlockPos2 is passed on as it is; any other position is copied into one.
        BlockPos2 at = pos instanceof BlockPos2 ? (BlockPos2) pos : new BlockPos2(pos);
        for (EntityListener listener : this.eventListeners) {
            listener.onEntitySpawn(this, at, oldState, newState, flags);
        }
    }

    /** Tells the listeners that the blocks from one corner to the other are to be drawn anew. */
    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
        // The corners may come in any order, and both ends are included. Each block goes out with
        // flag 4, old and new state the same.
        for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); ++x) {
            for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); ++y) {
                for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); ++z) {
                    BlockPos2 pos = new BlockPos2(x, y, z);
                    BlockState state = this.getBlockState(pos);
                    this.notifyBlockUpdate(pos, state, state, 4);
                }
            }
        }
    }

    /** Tells the listeners of an event at pos, with its data, that no player set off. */
    public void playEvent(int type, BlockPos2 pos, int data) {
        for (EntityListener listener : this.eventListeners) {
            listener.onBlockEvent(null, type, pos, data);
        }
    }

    /** Tells the listeners of an event at pos, with its data, that the player set off. */
    public void playEvent(@javax.annotation.Nullable EntityPlayer player, int type, BlockPos2 pos, int data) {
        for (EntityListener listener : this.eventListeners) {
            listener.onBlockEvent(player, type, pos, data);
        }
    }

    /** Tells the listeners how far the entity with the id has broken the block at pos (0-9, -1 for none). */
    public void sendBlockBreakProgress(int breakerId, BlockPos2 pos, int progress) {
        for (EntityListener listener : this.eventListeners) {
            listener.notifyTrackers(breakerId, pos, progress);
        }
    }

    public <T extends Entity2> List<T> getEntitiesWithin(Class<? extends T> type, BoundingBox box) {
        return this.getEntitiesOfClass(type, box);
    }

    // ---- the world as a block view (ItemInventory)

    @Override
    public TileEntity lookupEntry(BlockPos2 pos) {
        return this.getTileEntity(pos);
    }

    /** Sky light (15 where the sky is seen) in the high bits, block light of at least minLight in the low. */
    @Override
    public int getCount(BlockPos2 pos, int minLight) {
        int sky = this.canSeeSky(pos) ? 15 : 0;
        int block = Math.max(this.getBlockState(pos).getLightValue(), minLight);
        // Example: sky 15 and block 7 pack to 15728752, which is 0xF00070.
        return sky << 20 | block << 4;
    }

    @Override
    public BlockState getSlot(BlockPos2 pos) {
        return this.getBlockState(pos);
    }

    @Override
    public boolean isValid(BlockPos2 pos) {
        // This overload answers whether pos is air, not the range check of the static isValid.
        return this.isAirBlock(pos);
    }

    @Override
    public Biome getHandler(BlockPos2 pos) {
        return this.getBiome(pos);
    }

    /** Whether a neighbour of pos sends redstone power into it. */
    public boolean isPowered(BlockPos pos) {
        for (Direction2 side : Direction2.VALUES) {
            BlockPos2 from = new BlockPos2(pos).step(side);
            // The side passed is the one that points from pos toward the neighbour being asked.
            if (this.isSidePowered(from, side)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBlockPowered(BlockPos pos) {
        return this.isPowered(pos);
    }

    /**
     * Whether the block at pos sends power out on side: its own, or, for a full solid block, the strong
     * power a neighbour drives into it (so a torch goes out when the block it is put on is powered).
     */
    public boolean isSidePowered(BlockPos pos, Direction2 side) {
        BlockPos2 at = new BlockPos2(pos);
        BlockState state = this.getBlockState(at);
        if (state.getWeakPower(this, at, side) > 0) {
            return true;
        }
        // Only a full solid cube passes on the strong power of its neighbours.
        if (state.isNormalCube()) {
            for (Direction2 from : Direction2.VALUES) {
                BlockPos2 next = at.step(from);
                if (this.getBlockState(next).getStrongPower(this, next, from) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getCapacity(BlockPos2 pos, Direction2 side) {
        return this.getBlockState(pos).getStrongPower(this, pos, side);
    }

    @Override
    public ChatVisibility getRegistry() {
        return this.worldInfo.getChatVisibility();
    }

    /** Whether nothing but air lies above pos: it is at or above the top block of its column. */
    public boolean canSeeSky(BlockPos pos) {
        // A block at or above its column's height sees the sky; a chunk that is not held gives
        // height 0, so every position at y 0 or above counts.
        return pos.getY() >= this.getHeight(pos).getY();
    }

    public boolean isRaining() {
        // A world with no worldInfo never rains.
        return this.worldInfo != null && this.worldInfo.isRaining();
    }

    /** Whether rain falls on pos: it rains, pos is open to the sky and its biome has rain. */
    public boolean isRainingAt(BlockPos pos) {
        return this.isRaining() && this.canSeeSky(pos) && this.getBiome(pos).canRain();
    }

    /** Day is the first half of each day of 24000 ticks. */
    public boolean isDaytime() {
        // Example: 13000 is night. A negative time has a negative remainder, so it counts as day.
        return this.getWorldTime() % 24000L < 12000L;
    }

    public long getGameTime() {
        return this.getTotalWorldTime();
    }

    /** Tells the world a player's game mode changed; a world that counts its sleeping players counts them again (this one counts none). */
    public void updatePlayerState() {
    }

    /** The block entities that work every tick. */
    final java.util.List<Tickable> tickableTileEntities = new java.util.ArrayList<>();
    /** The entities of chunks let go of; updateEntities takes them out of the loaded ones before the next tick. */
    protected final List<Entity2> unloadedEntityList = Lists.newArrayList();

    /** Takes in the entities a chunk was loaded with: they tick, and the listeners are told of them as of spawned ones. */
    public void loadEntities(java.util.Collection<Entity2> entities) {
        this.loadedEntityList.addAll(entities);
        for (Entity2 entity : entities) {
            for (EntityListener listener : this.eventListeners) {
                listener.sendPacket(entity);
            }
        }
    }

    /** Runs one tick of every loaded entity and drops those that died, then of every ticking block entity. */
    public void updateEntities() {
        // Entities of unloaded chunks leave before anything ticks, and listeners are told of each
        // one.
        this.loadedEntityList.removeAll(this.unloadedEntityList);
        for (Entity2 entity : this.unloadedEntityList) {
            for (EntityListener listener : this.eventListeners) {
                listener.forwardPacket(entity);
            }
        }
        this.unloadedEntityList.clear();
        // A copy is walked, so entities added during this pass first tick on the next call.
        for (Entity2 entity : new java.util.ArrayList<>(this.loadedEntityList)) {
            if (!entity.isDead) {
                entity.onUpdate();
            }
            // This is checked again after onUpdate, so an entity that dies in its own tick is
            // removed in the same call.
            if (entity.isDead) {
                this.removeEntity(entity);
            }
        }
        // A copy is walked, so block entities may be added or removed while others tick.
        for (Tickable tickable : new java.util.ArrayList<>(this.tickableTileEntities)) {
            tickable.tick();
        }
        // Villages and their sieges tick only once getVillages has made the index.
        if (this.villages != null) {
            this.villages.tick();
            this.villageSiege.tick();
        }
    }

    /** The nightly sieges of this world's villages. */
    private final VillageSiegeSpawner villageSiege = new VillageSiegeSpawner(this);

    /** The players of the class that the filter lets through. */
    public <T extends EntityPlayer> List<T> getPlayers(Class<? extends T> type, com.google.common.base.Predicate<? super T> filter) {
        List<T> list = Lists.newArrayList();
        for (EntityPlayer player : this.getPlayers()) {
            if (type.isInstance(player) && filter.apply(type.cast(player))) {
                list.add(type.cast(player));
            }
        }
        return list;
    }

    /** The players among the loaded entities. */
    public List<EntityPlayer> getPlayers() {
        List<EntityPlayer> players = Lists.newArrayList();
        for (Entity2 entity : this.loadedEntityList) {
            if (entity instanceof EntityPlayer) {
                players.add((EntityPlayer) entity);
            }
        }
        return players;
    }

    /** How far the sun has turned through the day, 0 to 1: 0 at noon (tick 6000), 0.25 at dusk, 0.5 at midnight, 0.75 at dawn. */
    public float getCelestialAngle(float partialTicks) {
        // Example: time 0 gives -0.25, wrapped to 0.75; 18000 gives 0.5.
        float angle = ((float) (this.getWorldTime() % 24000L) + partialTicks) / 24000.0F - 0.25F;
        return angle < 0.0F ? angle + 1.0F : angle;
    }

    /** The villages of this world, found from the doors near the places that villagers report; made when first asked for. */
    private SpatialIndex villages;

    public SpatialIndex getVillages() {
        // The index is made on the first call and kept afterwards.
        if (this.villages == null) {
            this.villages = new SpatialIndex(this);
        }
        return this.villages;
    }

    public SpatialIndex getVillageCollection() {
        return this.getVillages();
    }

    /** Sets off a blast at x, y, z; it breaks blocks when damagesTerrain is set, and only off the client. */
    public Explosion createExplosion(Entity2 exploder, double x, double y, double z, float size, boolean damagesTerrain) {
        // On the client no blocks are broken, whatever damagesTerrain says.
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, damagesTerrain && !this.isRemote);
        // The first stage runs before the second; the second always gets true.
        explosion.doExplosionA();
        explosion.doExplosionB(true);
        return explosion;
    }

    /** Starts the burst of an exploding firework rocket (its explosions in the compound); only a client world draws one. */
    public void makeFireworks(double x, double y, double z, double motionX, double motionY, double motionZ, @javax.annotation.Nullable NbtCompound compound) {
    }

    /** Shows a particle to every listener; a view draws it. */
    public void spawnParticle(ParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        for (EntityListener listener : this.eventListeners) {
            listener.onLevelEvent(type.getId(), false, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

    /** Shows a particle to every listener; with ignoreRange set a view draws it however far away it is. */
    public void spawnParticle(ParticleType type, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        for (EntityListener listener : this.eventListeners) {
            listener.onLevelEvent(type.getId(), ignoreRange, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

    /** Shows count particles around x, y, z, spread along each axis by its offset, each moving at about speed. */
    public void spawnParticles(ParticleType type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {
        for (int i = 0; i < count; ++i) {
            // The offsets and speed are standard deviations of normal draws, not hard bounds.
            this.spawnParticle(type, x + this.rand.nextGaussian() * xOffset, y + this.rand.nextGaussian() * yOffset, z + this.rand.nextGaussian() * zOffset,
                    this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, parameters);
        }
    }

    public void spawnParticle(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        ParticleType type = ParticleType.byId(particleId);
        // An id with no ParticleType is ignored.
        if (type != null) {
            this.spawnParticle(type, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

}

package unnamed;

import java.io.File;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * A world kept by a server: it belongs to that server and finds its entities by their UUID.
 */
public abstract class ServerWorld extends World {
    protected final MinecraftServer server;
    protected final int dimensionId;

    /**
     * The world is not fully set up while this runs, so the trackers below are made lazily on
     * first use.
     */
    protected ServerWorld(MinecraftServer server, WorldAccess access, PlayerSettings info, int dimensionId, SectionProfiler profiler) {
        super(access, info, new WorldProvider(), profiler, false);
        this.server = server;
        this.dimensionId = dimensionId;
        File root = access.getRootDirectory();
        // Loot tables are read from a "loot_tables" folder under the world's root; with no root
        // directory the cache is given null.
        this.lootTableManager = new JsonDataCache(root == null ? null : new File(root, "loot_tables"));
        // Added while the world is built, so TrackerListener hears every change to this world from
        // the start.
        this.addEventListener(new TrackerListener(server, this));
    }

    /** Which chunks each player is sent (made when first asked for, from the player list's view distance). */
    private ChunkTracker2 playerChunkMap;
    /** The entities the players are told about. */
    private EntityWatchers entityWatchers;
    /** The server's scoreboard, which tells the players of its changes. */
    protected EntityTracker scoreboard;

    public ChunkTracker2 getTracker() {
        if (this.playerChunkMap == null) {
            this.playerChunkMap = new ChunkTracker2(this);
        }
        return this.playerChunkMap;
    }

    public EntityWatchers getChannel() {
        if (this.entityWatchers == null) {
            // The view distance is read only once, on the first call; a later change in the player
            // list does not reach watchers made earlier.
            this.entityWatchers = new EntityWatchers(this.server.getPlayerList().getViewDistance());
        }
        return this.entityWatchers;
    }

    public EntityTracker getScoreboard() {
        if (this.scoreboard == null) {
            this.scoreboard = new EntityTracker(this.server);
        }
        return this.scoreboard;
    }

    /** A server world takes its chunks from a server's chunk cache. */
    @Override
    public ChunkCache2 getChunkProvider() {
        // Both getters fail with a ClassCastException if the superclass holds a chunk source that
        // is not a ChunkCache2.
        return (ChunkCache2) super.getChunkProvider();
    }

    @Override
    public ChunkCache2 getChunkSource() {
        return (ChunkCache2) super.getChunkSource();
    }

    /** Sets down entities that come through a portal. */
    private final PortalPlacer portalPlacer = new PortalPlacer(this);

    public PortalPlacer getPortalPlacer() {
        return this.portalPlacer;
    }

    /** The place players appear at in this world. */
    public BlockPos2 getSpawn() {
        return new BlockPos2(this.getSpawnPoint());
    }

    /** How hard it rains, 0 to 1: full rain while the world's weather says it rains. */
    public float getRainStrength(float partialTicks) {
        return this.isRaining() ? 1.0F : 0.0F;
    }

    /** How hard it thunders, 0 to 1: only while it rains. */
    public float getThunderStrength(float partialTicks) {
        // Thunder needs both rain above zero and the world's thundering flag.
        return this.getRainStrength(partialTicks) > 0.0F && this.getWorldInfo().isThundering() ? 1.0F : 0.0F;
    }

    /** Moves an entity that was set somewhere else into the chunk it now stands in. */
    public void updateEntity(Entity2 entity, boolean force) {
        // Floor comes before the cast so negative positions land in the right chunk: posX -0.5
        // floors to -1, which gives chunk -1, while truncating would give 0. The shift by 4
        // divides by 16, so 17.3 gives chunk 1.
        int chunkX = (int) Math.floor(entity.posX) >> 4;
        int chunkZ = (int) Math.floor(entity.posZ) >> 4;
        // With force set, the entity is taken out and put back even when its chunk is unchanged.
        if (entity.chunkCoordX != chunkX || entity.chunkCoordZ != chunkZ || force) {
            // Each side runs only if that chunk is loaded, so an entity moving into an unloaded
            // chunk ends up in no chunk's list.
            if (this.isPositionSafe(entity.chunkCoordX, entity.chunkCoordZ, true)) {
                this.getChunk(entity.chunkCoordX, entity.chunkCoordZ).removeEntity(entity);
            }
            if (this.isPositionSafe(chunkX, chunkZ, true)) {
                this.getChunk(chunkX, chunkZ).addEntity(entity);
            }
        }
    }

    @Override
    public MinecraftServer getMinecraftServer() {
        return this.server;
    }

    /** Puts count particles about x, y, z, spread by the offsets, at the speed; with a count of 0, one that moves by the offsets. */
    public void spawnParticle(ParticleType type, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double speed, int... parameters) {
        // With a count of 0, one particle is placed exactly at x, y, z, and its velocity is the
        // offsets times the speed.
        if (count == 0) {
            this.spawnParticle(type, x, y, z, offsetX * speed, offsetY * speed, offsetZ * speed, parameters);
            return;
        }
        for (int i = 0; i < count; ++i) {
            // Each particle draws six Gaussian values: three spread its position and three its
            // velocity.
            this.spawnParticle(type, x + this.rand.nextGaussian() * offsetX, y + this.rand.nextGaussian() * offsetY, z + this.rand.nextGaussian() * offsetZ,
                    this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, parameters);
        }
    }

    @Nullable
    public Entity2 getEntity(UUID uuid) {
        // This is a linear scan of the loaded entities and gives null when none matches; uuid must
        // not be null.
        for (Entity2 entity : this.loadedEntityList) {
            if (uuid.equals(entity.getUniqueID())) {
                return entity;
            }
        }
        return null;
    }
}

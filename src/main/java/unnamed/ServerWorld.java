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

    protected ServerWorld(MinecraftServer server, WorldAccess access, PlayerSettings info, int dimensionId, SectionProfiler profiler) {
        super(access, info, new WorldProvider(), profiler, false);
        this.server = server;
        this.dimensionId = dimensionId;
        File root = access.getRootDirectory();
        this.lootTableManager = new JsonDataCache(root == null ? null : new File(new File(root, "data"), "loot_tables"));
    }

    @Override
    public MinecraftServer getMinecraftServer() {
        return this.server;
    }

    /** Puts count particles about x, y, z, spread by the offsets, at the speed; with a count of 0, one that moves by the offsets. */
    public void spawnParticle(ParticleType type, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double speed, int... parameters) {
        if (count == 0) {
            this.spawnParticle(type, x, y, z, offsetX * speed, offsetY * speed, offsetZ * speed, parameters);
            return;
        }
        for (int i = 0; i < count; ++i) {
            this.spawnParticle(type, x + this.rand.nextGaussian() * offsetX, y + this.rand.nextGaussian() * offsetY, z + this.rand.nextGaussian() * offsetZ,
                    this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, this.rand.nextGaussian() * speed, parameters);
        }
    }

    @Nullable
    public Entity2 getEntity(UUID uuid) {
        for (Entity2 entity : this.loadedEntityList) {
            if (uuid.equals(entity.getUniqueID())) {
                return entity;
            }
        }
        return null;
    }
}

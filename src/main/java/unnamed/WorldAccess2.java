package unnamed;

import java.util.UUID;

public class WorldAccess2
    {

    // Server-side world of the integrated server for the client's current world, or null.
    public static ServerWorld getWorld()
        {
        GameClient client4 = Log.getInstance();

        World world = client4.world;
        // Every missing link returns null so callers need one null check only.
        if (world == null)
            {
            return null;
            }
        // whether client is integrated or not.
        if (!client4.hasIntegratedServer())
            {
            return null;
            }
        net.minecraft.server.MinecraftServer integratedServer = client4.getIntegratedServer();

        if (integratedServer == null)
            {
            return null;
            }
        // to get type of the dimension we are in.
        WorldProvider provider = world.provider;
        if (provider == null)
            {
            return null;
            }

        DimensionType type = provider.getDimensionType();

        // getWorld gets the server's world of the dimension type's id.
        try
            {
            return integratedServer.getWorld(type.getId());
            } catch (NullPointerException ex)
            {
            }
        return null;
        }

    public static Entity2 getEntityByUuid(UUID uuid)
        {
        ServerWorld w = getWorld();
        if (w == null)
            {
            return null;
            }
        Entity2 entity = w.getEntity(uuid);
        return entity;
        }

    public static TileEntity getTileEntity(BlockPos2 pos)
        {
        ServerWorld w = getWorld();
        if (w == null)
            {
            return null;
            }
        // Shift by 4 turns block coordinates into chunk coordinates, 16 blocks per chunk.
        Chunk c = w.getChunkProvider().getChunk(pos.getX() >> 4, pos.getZ() >> 4);

        if (c == null)
            {
            return null;
            }
        TileEntity tile = c.getTileEntity(pos);
        return tile;
        }

    }

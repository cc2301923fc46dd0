package unnamed;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

/**
 * The entities a server world keeps its players told about, each with the players that see it
 * (ServerWorld.getChannel()): an entity is tracked once added to the world (TrackerListener), a
 * player comes to see the tracked entities of a chunk as it is sent that chunk (ChunkTracker), as
 * far as the view distance reaches.
 */
public class EntityWatchers {
    /**
     * A linked map, so sendChunkData visits entities in the order they were tracked.
     */
    private final Map<Entity2, Set<Player3>> watchers = Maps.newLinkedHashMap();
    /** How far, in blocks, a player sees tracked entities. */
    private int maxDistance;

    public EntityWatchers(int viewDistance) {
        this.setDistance(viewDistance);
    }

    /** Sets how far players see, from the view distance in chunks. */
    public void setDistance(int viewDistance) {
        // View distance 10 gives (10 - 1) * 16 = 144 blocks; a view distance of 1 gives 0.
        this.maxDistance = (viewDistance - 1) * 16;
    }

    public void track(Entity2 entity) {
        // Tracking an entity again keeps its current watchers.
        this.watchers.putIfAbsent(entity, Sets.newHashSet());
    }

    /** Stops tracking the entity; a player also stops seeing anything. */
    public void untrack(Entity2 entity) {
        this.watchers.remove(entity);
        if (entity instanceof Player3) {
            this.register((Player3) entity);
        }
    }

    /** Takes the player off every entity it sees, as it leaves the world or comes back to life. */
    public void register(Player3 player) {
        for (Set<Player3> seenBy : this.watchers.values()) {
            seenBy.remove(player);
        }
    }

    /** Stops tracking the player itself, as it leaves the world. */
    public void unregister(Player3 player) {
        this.untrack(player);
    }

    /** The player, sent the chunk, comes to see the tracked entities in it within its view. */
    public void sendChunkData(Player3 player, Chunk chunk) {
        for (Map.Entry<Entity2, Set<Player3>> entry : this.watchers.entrySet()) {
            Entity2 entity = entry.getKey();
            // A player never watches itself. The reach is a square on x and z, with height
            // ignored, and only entities in the sent chunk are taken.
            if (entity != player && entity.chunkCoordX == chunk.x && entity.chunkCoordZ == chunk.z
                    && Math.abs(entity.posX - player.posX) <= this.maxDistance && Math.abs(entity.posZ - player.posZ) <= this.maxDistance) {
                // This is a set, so sending the same chunk again adds the player once.
                entry.getValue().add(player);
            }
        }
    }
}

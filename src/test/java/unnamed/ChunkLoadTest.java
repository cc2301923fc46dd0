/*
 * Checks that an entity held by a chunk joins its world's loaded entity list when the chunk loads,
 * and is gone from it after the chunk unloads and the world updates its entities.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChunkLoadTest
{
    @Test
    void theEntitiesAChunkWasLoadedWithTickInItsWorldUntilItIsUnloaded()
    {
        // The anonymous world returns null from createChunkProvider, so the world can be built
        // from nulls with no chunk provider.
        final World world = new World(null, null, null, null, false)
        {
            @Override
            protected ChunkProvider2 createChunkProvider()
            {
                return null;
            }
        };
        final Chunk chunk = new Chunk(world, 0, 0);
        final Entity2 saved = new Entity2(world);
        chunk.addEntity(saved);

        chunk.onLoad();
        assertTrue(world.loadedEntityList.contains(saved));

        chunk.onUnload();
        // The assertion comes only after updateEntities, so removal is expected by the end of the
        // next entity update rather than inside onUnload.
        world.updateEntities();
        assertFalse(world.loadedEntityList.contains(saved));
    }
}

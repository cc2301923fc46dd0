/*
 * Builds a World whose chunk provider finds no chunks. It puts an entity straight into the loaded
 * entity list, removes it with removeEntity, and expects it to be no longer alive.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** An entity taken out of the world (SummonedMob's change into another kind) is no longer alive to those that target it. */
class WorldRemoveEntityTest
{
    @Test
    void aRemovedEntityIsNoLongerAlive()
    {
        final World world = new World(null, new PlayerSettings(), null, null, false)
        {
            {
                // The instance initializer runs after World's constructor, so chunkSource is set
                // from the overriding createChunkProvider.
                this.chunkSource = this.createChunkProvider();
            }

            @Override
            protected ChunkProvider2 createChunkProvider()
            {
                // Every chunk lookup returns null and chunkExists answers false, so nothing in the
                // world is backed by chunks.
                return new ChunkProvider2()
                {
                    public Chunk getChunk(int x, int z) { return null; }
                    public Chunk provideChunk(int x, int z) { return null; }
                    public boolean unloadTick() { return false; }
                    public String debugString() { return ""; }
                    public boolean chunkExists(int x, int z) { return false; }
                };
            }
        };
        final Entity mob = new Entity(world);
        // The entity is added to the list directly rather than spawned, which is enough for
        // removeEntity to find it.
        world.loadedEntityList.add(mob);

        world.removeEntity(mob);

        assertFalse(mob.isAlive());
    }
}

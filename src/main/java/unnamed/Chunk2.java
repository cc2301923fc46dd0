/*
 * Holds the biome for each of the 256 columns of one 16×16 chunk, filled once at construction from
 * the world and looked up by local x and z.
 */
package unnamed;

public class Chunk2

{
    final LayerMixer world;
    public Biome[] blocks;
    public int chunkZ ;
    public int chunkX ;
    public long inhabitedTime;

    public Biome getBlock(int x, int z) {
        // Keeps the low 4 bits of each coordinate, so the index is x + 16·z. For example (3, 2)
        // gives 35, and x = 19 wraps to 3.
        return this.blocks[x & 0xf | (z & 0xf) << 4];
    }

    public Chunk2(LayerMixer world, int x, int z) {
        this.world = world;
        this.blocks = new Biome[256];
        this.chunkX = x;
        this.chunkZ = z;
        // Shifting by 4 turns chunk coordinates into the first block coordinate, e.g. chunk 2
        // starts at block 32.
        world.world.fillBiomesInto(this.blocks, x << 4, z << 4, 16, 16, false);
    }
}

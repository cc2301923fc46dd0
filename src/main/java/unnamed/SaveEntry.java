/*
 * Holds the saved data for one chunk. Its coordinates are fixed at construction, and every other
 * field is public, mutable and starts at its default value.
 */
package unnamed;

public class SaveEntry
{
    public long timestamp;
    public boolean dirty;
    public byte[] payload;
    public NibbleArray2 blockLight;
    public NibbleArray2 skyLight;
    public NibbleArray2 biomeData;
    public byte[] compressed;
    public ListTag tileEntities;
    public ListTag entities;
    public ListTag heightmap;
    public final int chunkX;
    public final int chunkZ;
    
    public SaveEntry(final int chunkXIn, final int chunkZIn) {
        this.chunkX = chunkXIn;
        this.chunkZ = chunkZIn;
    }
}

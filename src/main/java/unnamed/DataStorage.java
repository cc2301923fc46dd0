/*
 * Bundles an int array of vertex data with its vertex format and a sprite array.
 */
package unnamed;

public class DataStorage
{
    private final int[] indices;
    private final VertexFormat format;
    private Sprite[] sections;
    final /* synthetic */ BufferBuilder buffer;
    
    public DataStorage(final BufferBuilder buffer, final int[] indicesIn, final VertexFormat formatIn, final Sprite[] sectionsIn) {
        this.buffer = buffer;
        this.indices = indicesIn;
        this.format = formatIn;
        this.sections = sectionsIn;
    }
    
    public int[] getIndices() {
        return this.indices;
    }
    
    /**
     * Integer division of the array length by the ints per vertex. For example, 28 ints at 7 per
     * vertex give 4 entries. A format that reports 0 ints per vertex makes this throw
     * ArithmeticException.
     */
    public int getEntryCount() {
        return this.indices.length / this.format.getIntsPerVertex();
    }
    
    public VertexFormat getFormat() {
        return this.format;
    }
    
    /**
     * The sprite array has no instance getter and is read only through this static accessor.
     */
    static Sprite[] getSections(final DataStorage storage) {
        return storage.sections;
    }
}

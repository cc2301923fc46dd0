package unnamed;

/**
 * One baked quad: four vertices packed as ints (position, colour, texture coordinates and a last
 * element per vertex), the index of the tint it takes, the side it faces and its sprite.
 */
public class CellData
{
    protected int[] vertexData;
    /** The tint index, or -1 for none. */
    protected final int shade;
    protected final Direction2 face;
    protected Sprite sprite;
    /** Whether the quad is shaded by the side it faces. */
    protected boolean size;
    protected VertexFormat format;

    public CellData(int[] vertexData, int tintIndex, Direction2 face, Sprite sprite)
    {
        // Shaded by its side, with DrawMode.STANDARD as the format.
        this(vertexData, tintIndex, face, sprite, true, DrawMode.STANDARD);
    }

    public CellData(int[] vertexData, int tintIndex, Direction2 face, Sprite sprite, boolean applyDiffuseLighting, VertexFormat format)
    {
        // The array is kept as given, not copied, so changes to it show through getData.
        this.vertexData = vertexData;
        this.shade = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.size = applyDiffuseLighting;
        this.format = format;
    }

    public int[] getData()
    {
        return this.vertexData;
    }

    /** The tint index, or -1 for none. */
    public int getLight()
    {
        return this.shade;
    }

    public Direction2 getSide()
    {
        return this.face;
    }

    public Sprite getSprite()
    {
        return this.sprite;
    }
}

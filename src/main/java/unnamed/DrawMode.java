/*
 * Defines each vertex element once and builds every vertex format by chaining addElement, so the
 * formats share element objects and list their elements in chaining order. Several names are
 * aliases that refer to the same format object.
 */
package unnamed;

/**
 * The shared vertex elements and the vertex formats built from them.
 */
public final class DrawMode {
    public static final VertexFormatElement POSITION = new VertexFormatElement(0, VertexFormatElement.Type.FLOAT, VertexUsage.POSITION, 3);
    public static final VertexFormatElement COLOR = new VertexFormatElement(0, VertexFormatElement.Type.UBYTE, VertexUsage.COLOR, 4);
    public static final VertexFormatElement TEX = new VertexFormatElement(0, VertexFormatElement.Type.FLOAT, VertexUsage.UV, 2);
    /**
     * The second UV set, at index 1 and made of two shorts, kept apart from TEX's float set at
     * index 0.
     */
    public static final VertexFormatElement LIGHTMAP = new VertexFormatElement(1, VertexFormatElement.Type.SHORT, VertexUsage.UV, 2);
    public static final VertexFormatElement NORMAL = new VertexFormatElement(0, VertexFormatElement.Type.BYTE, VertexUsage.NORMAL, 3);
    /**
     * One byte after NORMAL's three, so the normal takes four bytes in each format that carries
     * it.
     */
    public static final VertexFormatElement PADDING = new VertexFormatElement(0, VertexFormatElement.Type.BYTE, VertexUsage.PADDING, 1);

    /** Block vertices: position, colour, texture and lightmap. */
    public static final VertexFormat BLOCK = new VertexFormat().addElement(POSITION).addElement(COLOR).addElement(TEX).addElement(LIGHTMAP);
    /**
     * The same object as BLOCK, not a copy; LINE_STRIP and POSITION_COLOR likewise share one
     * object.
     */
    public static final VertexFormat DEFAULT = BLOCK;
    /** Item vertices: position, colour, texture, normal. */
    public static final VertexFormat STANDARD = new VertexFormat().addElement(POSITION).addElement(COLOR).addElement(TEX).addElement(NORMAL).addElement(PADDING);
    public static final VertexFormat POSITION_FORMAT = new VertexFormat().addElement(POSITION);
    public static final VertexFormat POSITION_COLOR = new VertexFormat().addElement(POSITION).addElement(COLOR);
    public static final VertexFormat POSITION_TEX = new VertexFormat().addElement(POSITION).addElement(TEX);
    /**
     * Texture comes before colour here, unlike BLOCK's colour before texture, so data laid out for
     * one format does not fit the other.
     */
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat().addElement(POSITION).addElement(TEX).addElement(COLOR);
    public static final VertexFormat POSITION_TEX_NORMAL = new VertexFormat().addElement(POSITION).addElement(TEX).addElement(NORMAL).addElement(PADDING);
    public static final VertexFormat POSITION_TEX_COLOR_NORMAL = new VertexFormat().addElement(POSITION).addElement(TEX).addElement(COLOR).addElement(NORMAL).addElement(PADDING);
    /** Quads whose callers give texture, colour or both: unset colours stay opaque white. */
    public static final VertexFormat QUADS = POSITION_TEX_COLOR;
    public static final VertexFormat LINE_STRIP = POSITION_COLOR;

    /**
     * Holds only constants and is never instantiated.
     */
    private DrawMode() {
    }
}

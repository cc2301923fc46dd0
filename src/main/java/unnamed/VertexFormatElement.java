package unnamed;

/**
 * One attribute of a vertex: its data type, what it holds, its unit index (texture unit for UV)
 * and how many values it has.
 */
public class VertexFormatElement {

    /** The data type of an element's values, with its byte size and GL type constant. */
    public enum Type {
        /**
         * The first number is the bytes of one value: 4 for FLOAT, 1 for either byte type, 2 for
         * SHORT.
         */
        FLOAT(4, 5126),
        UBYTE(1, 5121),
        BYTE(1, 5120),
        SHORT(2, 5122);

        private final int size;
        private final int glConstant;

        Type(int size, int glConstant) {
            this.size = size;
            this.glConstant = glConstant;
        }

        public int getSize() {
            return this.size;
        }

        public int getGlConstant() {
            return this.glConstant;
        }
    }

    private final int index;
    private final Type type;
    private final VertexUsage usage;
    private final int elementCount;

    public VertexFormatElement(int index, Type type, VertexUsage usage, int elementCount) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.elementCount = elementCount;
    }

    public int getIndex() {
        return this.index;
    }

    public Type getType() {
        return this.type;
    }

    public VertexUsage getUsage() {
        return this.usage;
    }

    public int getElementCount() {
        return this.elementCount;
    }

    public int getSize() {
        // Bytes of the whole element: three FLOAT values take 12, four UBYTE values take 4.
        return this.type.getSize() * this.elementCount;
    }
}

/*
 * Builds vertex data for OpenGL in a direct byte buffer, one vertex at a time. After begin, the
 * element setters write into the current vertex at offsets taken from the vertex format, and
 * endVertex moves on to the next vertex. The buffer grows whenever the next vertex would not fit.
 * finish then sets the buffer's position to zero and its limit to the end of the finished
 * vertices, ready for drawSelf or for a drawer to read.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Collects vertices in a direct byte buffer laid out by a vertex format. Each call writes one
 * element of the current vertex; an element the format lacks is skipped, and a colour that is
 * never given stays opaque white.
 */
public class BufferBuilder {
    private ByteBuffer byteBuffer;
    private VertexFormat vertexFormat;
    private int drawMode;
    private int vertexCount;
    private boolean isDrawing;
    private double xOffset;
    private double yOffset;
    private double zOffset;

    /**
     * The capacity is counted in four-byte units, so 512 gives a buffer of 2048 bytes.
     */
    public BufferBuilder(int capacity) {
        this.byteBuffer = BufferUtils.createByteBuffer(capacity * 4);
    }

    /**
     * Throws if the previous drawing was not finished. The format must be set before startVertex,
     * because startVertex reads the vertex size from it.
     */
    public void begin(int glMode, VertexFormat format) {
        if (this.isDrawing) {
            throw new IllegalStateException("a drawing is under way already");
        }
        this.isDrawing = true;
        this.reset();
        this.drawMode = glMode;
        this.vertexFormat = format;
        // Reopens the whole buffer, since the previous finish cut the limit down to the data it
        // held.
        this.byteBuffer.limit(this.byteBuffer.capacity());
        this.startVertex();
    }

    public void setTranslation(double x, double y, double z) {
        this.xOffset = x;
        this.yOffset = y;
        this.zOffset = z;
    }

    /**
     * The translation is added before the narrowing to float. The absolute puts leave the buffer's
     * position unchanged.
     */
    public BufferBuilder pos(double x, double y, double z) {
        int offset = this.elementOffset(VertexUsage.POSITION, 0);
        if (offset >= 0) {
            this.byteBuffer.putFloat(offset, (float) (x + this.xOffset));
            this.byteBuffer.putFloat(offset + 4, (float) (y + this.yOffset));
            this.byteBuffer.putFloat(offset + 8, (float) (z + this.zOffset));
        }
        return this;
    }

    public BufferBuilder tex(double u, double v) {
        int offset = this.elementOffset(VertexUsage.UV, 0);
        if (offset >= 0) {
            this.byteBuffer.putFloat(offset, (float) u);
            this.byteBuffer.putFloat(offset + 4, (float) v);
        }
        return this;
    }

    public BufferBuilder lightmap(int sky, int block) {
        int offset = this.elementOffset(VertexUsage.UV, 1);
        if (offset >= 0) {
            // The block light goes in the first short and the sky light in the second, the reverse
            // of the parameter order.
            this.byteBuffer.putShort(offset, (short) block);
            this.byteBuffer.putShort(offset + 2, (short) sky);
        }
        return this;
    }

    public BufferBuilder color(float red, float green, float blue, float alpha) {
        // Each channel is scaled to 0..255 and truncated, so 1.0 becomes 255 and 0.5 becomes 127.
        return this.color((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    public BufferBuilder color(int red, int green, int blue, int alpha) {
        int offset = this.elementOffset(VertexUsage.COLOR, 0);
        if (offset >= 0) {
            this.byteBuffer.put(offset, (byte) red);
            this.byteBuffer.put(offset + 1, (byte) green);
            this.byteBuffer.put(offset + 2, (byte) blue);
            this.byteBuffer.put(offset + 3, (byte) alpha);
        }
        return this;
    }

    public BufferBuilder normal(float x, float y, float z) {
        int offset = this.elementOffset(VertexUsage.NORMAL, 0);
        if (offset >= 0) {
            // Each component is scaled by 127 into a signed byte, so 1.0 becomes 127 and -1.0
            // becomes -127.
            this.byteBuffer.put(offset, (byte) (int) (x * 127.0F));
            this.byteBuffer.put(offset + 1, (byte) (int) (y * 127.0F));
            this.byteBuffer.put(offset + 2, (byte) (int) (z * 127.0F));
        }
        return this;
    }

    /**
     * Only ended vertices are counted, so a vertex that has been started but not ended is left out
     * by finish.
     */
    public void endVertex() {
        ++this.vertexCount;
        this.startVertex();
    }

    /** Ends building: the buffer's limit is the end of the last finished vertex. */
    public void finish() {
        if (!this.isDrawing) {
            throw new IllegalStateException("no drawing is under way");
        }
        this.isDrawing = false;
        this.byteBuffer.position(0);
        this.byteBuffer.limit(this.vertexCount * this.vertexFormat.getSize());
    }

    public void reset() {
        this.vertexCount = 0;
    }

    public ByteBuffer getByteBuffer() {
        return this.byteBuffer;
    }

    public VertexFormat getVertexFormat() {
        return this.vertexFormat;
    }

    public int getVertexCount() {
        return this.vertexCount;
    }

    public int getDrawMode() {
        return this.drawMode;
    }

    /** This builder leaves drawing to the vertex arrays the drawer sets up. */
    public boolean isSelfDrawing() {
        return false;
    }

    public void drawSelf() {
        GL11.glDrawArrays(this.drawMode, 0, this.vertexCount);
    }

    /**
     * Returns the absolute byte position of the element in the current vertex, or -1 when the
     * format lacks it. For example, with a 28-byte vertex, vertex 2 and element offset 12, the
     * result is 2*28+12 = 68.
     */
    private int elementOffset(VertexUsage usage, int unit) {
        int offset = this.vertexFormat.findOffset(usage, unit);
        return offset < 0 ? -1 : this.vertexCount * this.vertexFormat.getSize() + offset;
    }

    /** Grows the buffer to hold the next vertex and presets its colour to opaque white. */
    private void startVertex() {
        int size = this.vertexFormat.getSize();
        int needed = (this.vertexCount + 1) * size;
        if (needed > this.byteBuffer.capacity()) {
            // The buffer at least doubles in size, so repeated growth stays amortised. Only the
            // finished vertices are copied, because the new vertex has not been written yet.
            ByteBuffer grown = BufferUtils.createByteBuffer(Math.max(needed, this.byteBuffer.capacity() * 2));
            this.byteBuffer.position(0);
            this.byteBuffer.limit(this.vertexCount * size);
            grown.put(this.byteBuffer);
            // Resets the new buffer's position to zero and its limit to its capacity, so that
            // absolute writes reach anywhere in it.
            grown.clear();
            this.byteBuffer = grown;
        }
        int color = this.elementOffset(VertexUsage.COLOR, 0);
        if (color >= 0) {
            // Writing -1 sets all four colour bytes to 0xFF, which is opaque white in either byte
            // order.
            this.byteBuffer.putInt(color, -1);
        }
    }
}

/*
 * Owns one BufferBuilder paired with a VertexBufferDrawer; release finishes the builder and passes
 * it to the drawer.
 */
package unnamed;

public class BufferHolder {

    private final BufferBuilder buffer;
    private final VertexBufferDrawer pool = new VertexBufferDrawer();
    /**
     * Created during class initialization with capacity 2097152, so every getShared caller gets
     * this same builder.
     */
    private static final BufferHolder sharedInstance = new BufferHolder(2097152);

    public static BufferHolder getShared() {
        return sharedInstance;
    }

    public BufferHolder(int capacity) {
        this.buffer = new BufferBuilder(capacity);
    }

    public void release() {
        this.buffer.finish();
        this.pool.draw(this.buffer);
    }

    public BufferBuilder getBuffer() {
        return this.buffer;
    }
}

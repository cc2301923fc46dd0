package unnamed;

public class BufferHolder {

    private final BufferBuilder buffer;
    private final BufferPool pool = new BufferPool();
    private static final BufferHolder sharedInstance = new BufferHolder(2097152);

    public static BufferHolder getShared() {
        return sharedInstance;
    }

    public BufferHolder(int capacity) {
        this.buffer = new BufferBuilder(capacity);
    }

    public void release() {
        this.buffer.finish();
        this.pool.submit(this.buffer);
    }

    public BufferBuilder getBuffer() {
        return this.buffer;
    }
}

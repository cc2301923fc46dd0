/*
 * Holds a Packet2 handle together with an integer index, both fixed at construction and exposed
 * through the PackMetadata interface.
 */
package unnamed;

public class IndexedPacket implements PackMetadata {

    private final Packet2 handle;
    private final int index;

    public IndexedPacket(Packet2 handle, int index) {
        this.handle = handle;
        this.index = index;
    }

    public Packet2 getHandle() {
        return handle;
    }

    public int getIndex() {
        return index;
    }
}

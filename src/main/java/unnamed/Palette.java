package unnamed;

import javax.annotation.Nullable;

/**
 * Maps block states of a chunk section to small ids and back, and sends itself over a packet.
 */
public interface Palette {
    int idFor(BlockState state);

    @Nullable
    BlockState getState(int index);

    void read(PacketBuffer buf);

    void write(PacketBuffer buf);

    /**
     * This should equal the bytes that write adds.
     */
    int getSerializedSize();
}

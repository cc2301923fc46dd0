/*
 * Packet carrying a single block position: read fills it from the buffer, write sends it out, and
 * visit dispatches it to a PacketVisitor.
 */
package unnamed;

import java.io.IOException;

public class PayloadPacket implements Streamable {
    private BlockPos2 payload;

    public PayloadPacket() {
    }

    public PayloadPacket(final BlockPos2 payload) {
        this.payload = payload;
    }

    @Override
    public void read(final PacketBuffer buf) throws IOException {
        this.payload = buf.readBlockPos();
    }

    @Override
    public void write(final PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.payload);
    }

    public void handle(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public BlockPos2 getPayload() {
        return this.payload;
    }

    @Override
    public void visit(Handler handler) {
        // The handler must be a PacketVisitor; any other Handler fails the cast with
        // ClassCastException.
        handle((PacketVisitor) handler);
    }
}

/*
 * Packet carrying one BlockPos2: read fills it from a PacketBuffer, write puts it back, and visit
 * casts the handler to PacketVisitor so handleHeldItem receives this packet.
 */
package unnamed;

import java.io.IOException;

public class HeldItemPacket implements Streamable
{
    private BlockPos2 item;
    
    /**
     * Leaves item null until read runs, which suits packets built before decoding.
     */
    public HeldItemPacket() {
    }
    
    public HeldItemPacket(final BlockPos2 item) {
        this.item = item;
    }
    
    public void accept(final PacketVisitor packetVisitor) {
        packetVisitor.handleHeldItem(this);
    }
    
    @Override
    public void read(final PacketBuffer packetBuffer) throws IOException {
        this.item = packetBuffer.readBlockPos();
    }
    
    @Override
    public void write(final PacketBuffer packetBuffer) throws IOException {
        packetBuffer.writeBlockPos(this.item);
    }
    
    public BlockPos2 getItem() {
        return this.item;
    }

	@Override
	public void visit(Handler handler) {
		// Any Handler that is not a PacketVisitor makes this cast throw ClassCastException.
		accept((PacketVisitor) handler);
	}

}

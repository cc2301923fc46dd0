/*
 * Carries a block position, a small integer and an NBT compound. Read and write use the same field
 * order, and handle passes the packet to the visitor.
 */
package unnamed;

import java.io.IOException;

public class SlotUpdatePacket implements Streamable<PacketVisitor> {
	private BlockPos2 position;
	private int state;
	private NbtCompound data;
	
	/**
	 * Leaves the fields empty for read to fill.
	 */
	public SlotUpdatePacket() {}
	
	public SlotUpdatePacket(BlockPos2 position, int state, NbtCompound data) {
		this.position = position;
		this.state = state;
		this.data = data;
	}
	
	@Override
	public void read(PacketBuffer buffer) throws IOException {
		this.position = buffer.readBlockPos();
		this.state = buffer.readUnsignedByte();
		this.data = buffer.readCompoundTag();
	}
	
	@Override
	public void write(PacketBuffer buffer) throws IOException {
		buffer.writeBlockPos(this.position);
		// Only the low byte is written, so only 0 to 255 survive a round trip; e.g. 300 comes back
		// as 44.
		buffer.writeByte((byte)this.state);
		buffer.writeCompoundTag(this.data);
	}
	
	@Override
	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}
	
	public BlockPos2 getPosition() {
		return this.position;
	}
	
	/**
	 * Returns the state field read as an unsigned byte.
	 */
	public int getSlot() {
		return this.state;
	}
	
	public NbtCompound getData() {
		return this.data;
	}
}

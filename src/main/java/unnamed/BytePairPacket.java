/*
 * Streams two int values as one byte each, always first then second in both read and write, and
 * hands the packet to a Visitor2 through handle.
 */
package unnamed;

import java.io.IOException;

public class BytePairPacket implements Streamable {

	private int firstByte;
	private int secondByte;

    public BytePairPacket()
    {
    }
    public BytePairPacket(int firstByte, int secondByte)
    {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
    }

	public void handle(Visitor2 handler) {
		handler.handleBytePair(this);
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.firstByte = buf.readByte();
		this.secondByte = buf.readByte();
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeByte(this.firstByte);
		buf.writeByte(this.secondByte);
	}

	public int getFirstByte() {
		return this.firstByte;
	}

	public int getSecondByte() {
		return this.secondByte;
	}

    @Override
    public void visit(Handler handler) {
        // The cast throws ClassCastException for a handler that is not a Visitor2.
        this.handle((Visitor2) handler);
    }
}

/*
 * Serialises a string array as a VarInt count followed by each string; read rebuilds the array
 * from that layout, and visit dispatches the packet to a PacketVisitor handler.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Packet carrying an array of strings.
 */
public class StringArrayPacket implements Streamable<Handler> {

	private String[] strings;

	public StringArrayPacket() {
	}

	public StringArrayPacket(String[] strings) {
		this.strings = strings;
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		boolean alternateFlow = ControlFlow.isAlternate();
		int count = buf.readVarInt();
		// A negative count means a malformed stream, so read fails with IOException before reading
		// any strings.
		if (count < 0) {
			throw new IOException("Invalid string array length: " + count);
		}
		List<String> read = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			// Each string is capped at 32767 chars by readString.
			read.add(buf.readString(32767));
			if (alternateFlow) {
				break;
			}
		}
		strings = read.toArray(new String[0]);
	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		buf.writeVarInt(strings.length);
		boolean standardFlow = ControlFlow.isStandard();
		for (String string : getStrings()
		) {
			buf.writeString(string);
			if (!standardFlow) {
				break;
			}
		}
	}

	@Override
	public void visit(Handler handler) {
		((PacketVisitor) handler).visit(this);
	}

	public String[] getStrings() {
		return strings;
	}
}

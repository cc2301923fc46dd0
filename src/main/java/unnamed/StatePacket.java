/*
 * Network message carrying a PacketState and an optional NamespacedId location. fromWorld and
 * empty build the two forms, read and write move the enum and then the id, and handle passes the
 * packet to a Visitor2. In strict mode the id is on the wire only for WITH_ID, so both ends need
 * the same flag.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public class StatePacket implements Streamable<Visitor2> {
	private PacketState state;
	private NamespacedId location;

	/**
	 * Paired with read to fill a packet from a buffer.
	 */
	public StatePacket() {
	}

	public StatePacket(PacketState stateIn, @Nullable NamespacedId dimension) {
		this.state = stateIn;
		this.location = dimension;
	}

	public static StatePacket fromWorld(PageId dimension) {
		return new StatePacket(PacketState.WITH_ID, dimension.getId());
	}

	public static StatePacket empty() {
		return new StatePacket(PacketState.WITHOUT_ID, (NamespacedId) null);
	}

	@Override
	public void read(PacketBuffer buf) throws IOException {
		this.state = buf.readEnum(PacketState.class);
		// Must mirror write's condition exactly or later fields in the buffer are misread.
		if (!RuntimeFlags.strict() || this.state == PacketState.WITH_ID) {
			this.location = buf.readNamespacedId();
		}

	}

	@Override
	public void write(PacketBuffer buf) throws IOException {
		boolean strict = RuntimeFlags.strict();
		buf.writeEnum(this.state);
		if (!strict || this.state == PacketState.WITH_ID) {
			buf.writeNamespacedId(this.location);
		}

	}

	@Override
	public void handle(Visitor2 handler) {
		handler.handleStatePacket(this);
	}

	public PacketState getState() {
		return this.state;
	}

	public NamespacedId getLocation() {
		return this.location;
	}
}

/*
 * Carries one PacketValue enum constant, read and written with the buffer's enum methods and
 * dispatched to a Visitor2's handleValue.
 */
package unnamed;

import java.io.IOException;

public class ValueHolder2 implements Streamable {
	private PacketValue value;

	/**
	 * The value stays null until read fills it.
	 */
	public ValueHolder2() {
	}

	public ValueHolder2(final PacketValue value) {
		this.value = value;
	}

	@Override
	public void read(final PacketBuffer buf) throws IOException {
		this.value = buf.readEnum(PacketValue.class);
	}

	@Override
	public void write(final PacketBuffer buf) throws IOException {
		buf.writeEnum(this.value);
	}

	public void accept(final Visitor2 cls) {
		cls.handleValue(this);
	}

	public PacketValue getValue() {
		return this.value;
	}

	@Override
	public void visit(final Handler cls) {
		// The cast throws ClassCastException for a handler that is not a Visitor2.
		this.accept((Visitor2) cls);
	}
}

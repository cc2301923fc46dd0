/*
 * Carries two ints through a PacketBuffer, reading and writing them in the same order (first, then
 * second), and hands itself to a visitor.
 */
package unnamed;

import java.io.IOException;

public class IntPair implements Streamable {

	private int firstValue;
	private int secondValue;
	
	public IntPair() {
	}

	public IntPair(int firstValue, int secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public void read(PacketBuffer buffer) throws IOException {
		firstValue = buffer.readInt();
		secondValue = buffer.readInt();
	}

	@Override
	public void write(PacketBuffer buffer) throws IOException {
		buffer.writeInt(firstValue);
		buffer.writeInt(secondValue);
	}

	public void visit(PacketVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * @return the firstValue
	 */
	public int getFirstValue() {
		return firstValue;
	}

	/**
	 * @return the secondValue
	 */
	public int getSecondValue() {
		return secondValue;
	}

	@Override
	public void visit(Handler handler) {
		// The Handler overload casts to PacketVisitor, so the handler passed in must also be a
		// PacketVisitor, or a ClassCastException is thrown.
		visit((PacketVisitor) handler);
	}

}

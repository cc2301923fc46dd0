package unnamed;

import java.io.IOException;

/**
 * Only enabled is read from or written to the stream; bounds, step, speed and scale keep their
 * Java defaults (0 and false) unless set elsewhere.
 */
public class ScaledValues implements Streamable<Visitor2> {

	protected boolean enabled;
	protected boolean clamped;
	protected boolean scaled;

	protected double min, max, step;
	protected float speed, scale;

	public ScaledValues() {

	}

	public ScaledValues(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void accept(Visitor2 visitor) {
		visitor.visit(this);
	}

	@Override
	public void read(PacketBuffer buffer) throws IOException {
		// The two modes decode the byte differently: only bit 0, or any non-zero value
		if (Flags.isPrimary()) {
			this.enabled = (buffer.readUnsignedByte() & 1) != 0;
			return;
		}
		this.enabled = buffer.readUnsignedByte() != 0;
	}

	@Override
	public void write(PacketBuffer buffer) throws IOException {
		// Both modes write 1 or 0, which either decoding in read turns back into the same flag.
		if (Flags.isPrimary()) {
			buffer.writeByte(this.enabled ? 1 : 0);
			return;
		}
		buffer.writeByte(this.enabled ? 1 : 0);
	}

	/**
	 * Stored min is returned when clamped; otherwise the caller's default wins.
	 */
	public double getMin(double defaultMin) { return (!Flags.isEnabled()) ? this.min : ((!this.clamped) ? defaultMin : this.min); }

	public double getMax(double defaultMax) { return (!Flags.isDisabled()) ? ((!this.clamped) ? defaultMax : this.max) : this.max; }

	public double getStep(double defaultStep) { return (!Flags.isDisabled()) ? ((!this.clamped) ? defaultStep : this.step) : this.step; }

	/**
	 * Speed and scale are returned when scaled; otherwise the caller's default wins.
	 */
	public float getSpeed(float defaultSpeed) { return (!Flags.isDisabled()) ? ((!this.scaled) ? defaultSpeed : this.speed) : this.speed; }

	public float getScale(float defaultScale) { return (!Flags.isEnabled()) ? this.scale : ((!this.scaled) ? defaultScale : this.scale); }

	public boolean isEnabled() { return this.enabled; }

}

package unnamed;

import java.io.IOException;

/**
 * Tells a player that a state of the game changed: the kind of change, and a value that goes with
 * it.
 */
public class SPacketEntityEffect implements Streamable {
    private int reason;
    private float value;

    public SPacketEntityEffect() {
    }

    public SPacketEntityEffect(int reason, float value) {
        this.reason = reason;
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Read unsigned, so reason must be 0 to 255; writing keeps only the low byte.
        this.reason = buf.readUnsignedByte();
        this.value = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // Same order as read: the reason byte, then the float.
        buf.writeByte(this.reason);
        buf.writeFloat(this.value);
    }
}

package unnamed;

import java.io.IOException;

/**
 * Data on a named channel of its own (PlayerManager sends the world's seed so): the channel's
 * name and the bytes. The client's play handler (PacketVisitor) takes it.
 */
public class NamedPayloadPacket implements Streamable {
    private String channel;
    private byte[] data;

    public NamedPayloadPacket() {
    }

    public NamedPayloadPacket(String channel, PacketBuffer data) {
        this.channel = channel;
        // Copies the readable bytes out, which moves the source buffer's read position to its end.
        this.data = new byte[data.readableBytes()];
        data.readBytes(this.data);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // 20 is the longest channel name this read accepts.
        this.channel = buf.readString(20);
        this.data = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.channel);
        buf.writeByteArray(this.data);
    }

    public String getChannel() {
        return this.channel;
    }

    public byte[] getData() {
        return this.data;
    }
}

package unnamed;

import java.io.IOException;

/**
 * A chat line for a player (PlayerManager.sendPacketToAllMode): the text and the channel it goes to.
 */
public class ChatPacket implements Streamable {
    private Packet2 message;
    private Session channel;

    /**
     * For reading: the fields stay unset until read fills them.
     */
    public ChatPacket() {
    }

    public ChatPacket(Packet2 message, Session channel) {
        this.message = message;
        this.channel = channel;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.message = buf.readTextComponent();
        // The channel travels as its ordinal in one byte, so the order of Session's constants is
        // part of the format; an ordinal out of range throws.
        this.channel = Session.values()[buf.readByte()];
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeTextComponent(this.message);
        buf.writeByte(this.channel.ordinal());
    }

    public Packet2 getMessage() {
        return this.message;
    }

    public Session getChannel() {
        return this.channel;
    }
}

/*
 * Sends an id, a short level and a boolean as a byte, a short and a byte, which read decodes in
 * the same order, and dispatches to a Visitor2.
 */
package unnamed;

import java.io.IOException;

public class ByteShortFlagPacket implements Streamable
{
    private int id;
    private short level;
    private boolean active;

    public ByteShortFlagPacket()
    {
    }

    public ByteShortFlagPacket(int id, short level, boolean active)
    {
        this.id = id;
        this.level = level;
        this.active = active;
    }

    public void accept(Visitor2 visitor)
    {
        visitor.handleByteShortFlag(this);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.id = buf.readByte();
        boolean flag = ControlFlags.enabled();
        this.level = buf.readShort();
        byte b0 = buf.readByte();

        if (flag)
        {
            // Collapses any nonzero byte to 1, so a received 2 reads as true instead of failing
            // the bit-0 test below.
            b0 = (byte)(b0 != 0 ? 1 : 0);
        }

        this.active = (b0 & 1) != 0;
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        boolean flag = ControlFlags.enabled();
        buf.writeByte(this.id);
        buf.writeShort(this.level);
        // Encodes the flag as 0 or 1, the two values read maps back to false and true.
        byte b0 = (byte)(this.active ? 1 : 0);

        if (flag)
        {
            b0 = (byte)(b0 != 0 ? 1 : 0);
        }

        buf.writeByte(b0);
    }

    public int getId()
    {
        return this.id;
    }

    public short getLevel()
    {
        return this.level;
    }

    /**
     * Passes this Packet on to the Event Handler for processing.
     */
    @Override
    public void visit(Handler handler)
    {
        this.accept((Visitor2)handler);
    }
}

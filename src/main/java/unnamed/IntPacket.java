package unnamed;

import java.io.IOException;

public class IntPacket implements Streamable
{
    private int value;

    public IntPacket()
    {
    }

    public IntPacket(int value)
    {
        this.value = value;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.value = buf.readVarInt();
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.value);
    }

    public void accept(Visitor2 visitor)
    {
        visitor.handleIntPacket(this);
    }

    public int getValue()
    {
        return this.value;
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

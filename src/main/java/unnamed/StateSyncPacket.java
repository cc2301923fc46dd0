/*
 * Carries one `Packet2` payload, written and read through the buffer's text-component methods. An
 * instance made with the no-arg constructor has a null payload until `read` runs.
 */
package unnamed;

import java.io.IOException;

public class StateSyncPacket implements Streamable
{
    private Packet2 payload;

    public StateSyncPacket()
    {
    }

    public StateSyncPacket(Packet2 payload)
    {
        this.payload = payload;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.payload = buf.readTextComponent();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeTextComponent(this.payload);
    }

    public void accept(PacketVisitor visitor)
    {
        visitor.visit(this);
    }

    public Packet2 getPayload() {
        return payload;
    }

    @Override
    public void visit(Handler handler)
    {
        // Casts the handler to `PacketVisitor`, throwing `ClassCastException` for any other
        // handler type, then dispatches through `accept`.
        this.accept((PacketVisitor) handler);
    }

}

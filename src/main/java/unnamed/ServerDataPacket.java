/*
 * Network message carrying an entity id, a Climate, a GameMode and a ChatVisibility. read fills
 * the fields from a PacketBuffer and write sends them back in the same order. accept and visit
 * pass the packet to a PacketVisitor.
 */
package unnamed;

import java.io.IOException;

public class ServerDataPacket implements Streamable
{
    private int entityId;
    private Climate mode;
    private GameMode direction;
    private ChatVisibility payload;

    public ServerDataPacket()
    {
    }

    /**
     * The constructor takes payload before direction, which differs from the field order and the
     * wire order.
     */
    public ServerDataPacket(int entityId, Climate mode, ChatVisibility payload, GameMode direction)
    {
        this.entityId = entityId;
        this.mode = mode;
        this.direction = direction;
        this.payload = payload;
    }

    public void accept(PacketVisitor terminator)
    {
        terminator.visit(this);
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException
    {
        this.entityId = buffer.readInt();
        // Both ids are read as unsigned bytes, so only values 0–255 arrive.
        this.mode = Climate.fromId(buffer.readUnsignedByte());
        this.direction = GameMode.byId(buffer.readUnsignedByte());
        // The visibility arrives as a name, read with a limit of 16, not as a numeric id.
        this.payload = ChatVisibility.fromId(buffer.readString(16));

        // An unknown id falls back to DEFAULT.
        if (this.payload == null)
        {
            this.payload = ChatVisibility.DEFAULT;
        }
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException
    {
        // The write order here must match read: an int, two unsigned bytes, then the name.
        buffer.writeInt(this.entityId);
        buffer.writeByte(this.mode.getId());
        buffer.writeByte(this.direction.getId());
        buffer.writeString(this.payload.getName());
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public Climate getMode()
    {
        return this.mode;
    }

    public GameMode getDirection()
    {
        return this.direction;
    }

    public ChatVisibility getPayload()
    {
        return this.payload;
    }

    @Override
    public void visit(Handler handler)
    {
        // The handler must also implement PacketVisitor, or the cast throws ClassCastException.
        this.accept((PacketVisitor)handler);
    }
}

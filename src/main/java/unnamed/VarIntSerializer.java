package unnamed;

import java.io.IOException;

/** Synced int values, as var-ints. */
final class VarIntSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        return (Integer) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readVarInt();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeVarInt((Integer) value);
    }
}

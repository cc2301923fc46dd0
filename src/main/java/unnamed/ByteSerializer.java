/*
 * Reads, writes and casts synced values that are single bytes, and makes indexed targets that pair
 * an id with this serializer.
 */
package unnamed;

import java.io.IOException;

/** Synced byte values, one byte each. */
final class ByteSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        // A value that is not a Byte throws ClassCastException here.
        return (Byte) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readByte();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeByte((Byte) value);
    }
}

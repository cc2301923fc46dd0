/*
 * Serializer for Boolean values: lookup ties an id to this serializer, and read and write use the
 * buffer's boolean methods.
 */
package unnamed;

import java.io.IOException;

/** Synced true/false values, one byte each. */
final class BooleanSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        // A cast alone, so any non-Boolean value fails here with ClassCastException.
        return (Boolean) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readBoolean();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeBoolean((Boolean) value);
    }
}

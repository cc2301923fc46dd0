/*
 * Syncs Direction2 values over a packet buffer through its enum read and write calls. lookup wraps
 * an id together with this serializer in an IndexedTarget.
 */
package unnamed;

import java.io.IOException;

/** Synced facings, as their ordinals. */
final class FacingSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        // This only casts, so a value that is not a Direction2 throws ClassCastException.
        return (Direction2) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readEnum(Direction2.class);
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeEnum((Direction2) value);
    }
}

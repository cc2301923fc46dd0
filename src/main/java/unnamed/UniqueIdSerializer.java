/*
 * Writes a presence flag and, only when it is true, the UUID after it; read mirrors this and gives
 * an absent Guava Optional for false. convert only casts the value to Optional, and lookup pairs
 * an id number with this serializer.
 */
package unnamed;

import com.google.common.base.Optional;
import java.io.IOException;
import java.util.UUID;

/** Synced ids that may be absent: a flag, then the id where there is one. */
final class UniqueIdSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        return (Optional<?>) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readBoolean() ? Optional.of(buffer.readUuid()) : Optional.<UUID>absent();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        Optional<?> id = (Optional<?>) value;
        buffer.writeBoolean(id.isPresent());
        if (id.isPresent())
        {
            buffer.writeUuid((UUID) id.get());
        }
    }
}

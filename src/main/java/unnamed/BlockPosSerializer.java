/*
 * Reads and writes synced block positions through the packet buffer's own position methods.
 */
package unnamed;

import java.io.IOException;

/** Synced block positions, as the buffer packs them. */
final class BlockPosSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        // Pairs the id with this serializer.
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        // Only casts, so any value that is not a BlockPos2 throws ClassCastException.
        return (BlockPos2) value;
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readBlockPos();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeBlockPos((BlockPos2) value);
    }
}

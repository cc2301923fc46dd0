package unnamed;

import java.io.IOException;

/** Synced compound tags, in their binary form. */
final class CompoundTagSerializer implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        // The value must be an NbtCompound, or the cast throws; a copy is handed back, not the tag
        // passed in.
        return ((NbtCompound) value).copy();
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readCompoundTag();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        // write declares no IOException, so a failure comes out unchecked, with the cause kept.
        try { buffer.writeCompoundTag((NbtCompound) value); } catch (IOException e) { throw new IllegalStateException(e); };
    }
}

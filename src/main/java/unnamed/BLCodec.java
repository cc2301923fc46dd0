package unnamed;

import java.io.IOException;

/** Synced item stacks; a copy is handed on, so the holder never shares its stack. */
final class BLCodec implements Serializer
{
    @Override
    public IndexedTarget lookup(final int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(final Object value)
    {
        return ((ItemStack) value).copy();
    }

    @Override
    public Object read(final PacketBuffer buffer) throws IOException
    {
        return buffer.readItemStack();
    }

    @Override
    public void write(final PacketBuffer buffer, final Object value)
    {
        buffer.writeItemStack((ItemStack) value);
    }
}

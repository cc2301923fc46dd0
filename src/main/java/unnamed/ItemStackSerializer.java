/*
 * Reads, writes and copies block positions in packet buffers. The typed write, readPos and copy do
 * the work, and the Object-typed overrides cast and delegate to them. lookup pairs an id with this
 * serializer.
 */
package unnamed;

import java.io.IOException;

final class ItemStackSerializer implements Serializer
{
    public void write(PacketBuffer buf, BlockPos value)
    {
        // The position is wrapped in a new BlockPos2 before it is written.
        buf.writeBlockPos(new BlockPos2(value));
    }

    public BlockPos readPos(PacketBuffer buf) throws IOException
    {
        return buf.readBlockPos();
    }

    public BlockPos copy(BlockPos value)
    {
        // Returns the same instance, not a new position.
        return value;
    }

    @Override
    public IndexedTarget lookup(int id)
    {
        return new IndexedTarget(id, this);
    }

    @Override
    public Object convert(Object in) {
        return this.copy((BlockPos)in);
    }

    @Override
    public Object read(PacketBuffer in) throws IOException {
        return this.readPos(in);
    }

    @Override
    public void write(PacketBuffer out, Object in) {
        this.write(out, (BlockPos)in);
    }
}

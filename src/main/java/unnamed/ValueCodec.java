/*
 * Writes, reads and copies ItemStack values through a PacketBuffer. The Object overrides cast and
 * pass on to the typed methods.
 */
package unnamed;

import java.io.IOException;

final class ValueCodec implements Serializer {

    public void write(PacketBuffer buf, ItemStack val) {
        buf.writeItemStack(val);
    }

    public ItemStack read2(PacketBuffer buf) throws IOException {
        return buf.readItemStack();
    }

    @Override
    public IndexedTarget lookup(int index) {
        // Binds the given index to this codec.
        return new IndexedTarget(index, this);
    }

    /**
     * Both convert and write cast to ItemStack, so any other type fails with ClassCastException.
     */
    public ItemStack copy(ItemStack obj) {
        return obj.copy();
    }

    @Override
    public Object convert(Object property) {
        return copy((ItemStack)property);
    }

    @Override
    public Object read(PacketBuffer buf) throws IOException {
        return read2(buf);
    }

    @Override
    public void write(PacketBuffer buf, Object val) {
        write(buf, (ItemStack)val);
    }
}

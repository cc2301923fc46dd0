package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

/** A stack sent over the wire keeps its tag (the trade list, RangeList, compares the tags it reads back). */
class PacketBufferItemStackTest {
    @Test
    void aStacksTagCrossesTheWire() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        ItemStack stack = new ItemStack(new Attachable(OreType.BASE, EquipmentSlot.HEAD));
        NbtCompound tag = new NbtCompound();
        tag.putInt("uses", 3);
        stack.setTag(tag);

        buffer.writeItemStack(stack);
        // The int written after the stack must read back as 42, which shows the stack read used
        // exactly its own bytes.
        buffer.writeInt(42);
        ItemStack read = buffer.readItemStack();

        assertEquals(3, read.getTag().getInt("uses"));
        assertEquals(42, buffer.readInt());
    }
}

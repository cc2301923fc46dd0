package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

/** Synced entity values travel as the index of their serializer and the value it writes. */
class ItemRegistryTest {

    @Test
    void itemStackValueTravelsUnderItsSerializerIndex() throws Exception {
        int index = ItemRegistry.getIndex(ItemRegistry.ITEM_STACK);
        Serializer serializer = ItemRegistry.getEntry(index);
        assertSame(ItemRegistry.ITEM_STACK, serializer);

        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        serializer.write(buffer, new ItemStack(Items.BOOK, 3, 2));
        serializer.write(buffer, ItemStack.EMPTY);

        ItemStack stack = (ItemStack) serializer.read(buffer);
        assertSame(Items.BOOK, stack.getItem());
        assertEquals(3, stack.getCount());
        assertEquals(2, stack.getMetadata());
        assertTrue(((ItemStack) serializer.read(buffer)).isEmpty());
    }

    @Test
    void serializersAreNumberedInTheOrderTheyAreRegistered() {
        assertEquals(0, ItemRegistry.getIndex(ItemRegistry.entryO));
        assertEquals(1, ItemRegistry.getIndex(ItemRegistry.INTEGER));
        assertEquals(5, ItemRegistry.getIndex(ItemRegistry.ITEM_STACK));
        assertEquals(14, ItemRegistry.getIndex(ItemRegistry.entryD));
    }
}

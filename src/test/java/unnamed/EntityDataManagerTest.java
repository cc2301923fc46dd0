package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.netty.buffer.Unpooled;
import java.io.IOException;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Synced values of an entity travel as index, serializer id and value, ended by 255. */
class EntityDataManagerTest {

    @Test
    void entriesReadBackAsWrittenAndAnEmptyListReadsAsNull() throws Exception {
        EntityDataManager manager = new EntityDataManager(null);
        manager.register(new DataKey<Byte>(3, ItemRegistry.BYTE), (byte) 7);
        manager.register(new DataKey<Integer>(5, ItemRegistry.INTEGER), 300);

        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        manager.writeEntries(buffer);
        EntityDataManager.writeEntries(null, buffer);

        List<EntityDataManager.DataEntry> entries = EntityDataManager.readEntries(buffer);
        assertEquals(2, entries.size());
        assertEquals(3, entries.get(0).getKey().getIndex());
        assertEquals((byte) 7, entries.get(0).getValue());
        assertEquals(5, entries.get(1).getKey().getIndex());
        assertEquals(300, entries.get(1).getValue());
        assertNull(EntityDataManager.readEntries(buffer));
    }

    @Test
    void anUnknownSerializerIdIsRefused() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeByte(0);
        buffer.writeVarInt(99);
        assertThrows(IOException.class, () -> EntityDataManager.readEntries(buffer));
    }
}

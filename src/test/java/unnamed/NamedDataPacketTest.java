/*
 * Writes a NamedDataPacket for an objective into a Netty buffer and reads it into an empty packet.
 * It checks that the title and kind come back and that every written byte was read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class NamedDataPacketTest {

    @Test
    void anAddedObjectiveCarriesItsTitleAndKind() throws Exception {
        NamedSetting objective = new NamedSetting(null, "kills", new NamedRegistryEntry2("kills.", ChatFormat.BLACK));
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new NamedDataPacket(objective, 0).write(buffer);

        NamedDataPacket read = new NamedDataPacket();
        read.read(buffer);
        assertEquals("kills", read.getTitle());
        assertSame(EntryKind.STANDARD, read.getType());
        // No bytes left over means read consumes exactly what write produced.
        assertEquals(0, buffer.readableBytes());
    }
}

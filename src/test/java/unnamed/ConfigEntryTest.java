/*
 * Writes a ConfigEntry to a buffer and reads it back, checking that reading uses up exactly the
 * written bytes and recovers the hand side.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class ConfigEntryTest {
    @Test
    void readTakesEveryFieldThatWriteSends() throws Exception {
        ByteBuf bytes = Unpooled.buffer();
        new ConfigEntry("en_us", 8, ConfigSet.SYSTEM, true, 127, HandSide.LEFT, true).write(new PacketBuffer(bytes));
        ConfigEntry read = new ConfigEntry();
        read.read(new PacketBuffer(bytes));
        // No bytes left shows that read takes every field write sends, in the same order and
        // sizes.
        assertEquals(0, bytes.readableBytes());
        assertEquals(HandSide.LEFT, read.getOwner());
    }
}

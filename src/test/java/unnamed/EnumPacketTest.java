/*
 * Writes an EnumPacket holding Climate.HARD with the flag set, reads it back, and checks that the
 * flag is still true.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class EnumPacketTest {
    @Test
    void lockedFlagSurvivesTheWire() throws Exception {
        ByteBuf bytes = Unpooled.buffer();
        new EnumPacket(Climate.HARD, true).write(new PacketBuffer(bytes));
        EnumPacket read = new EnumPacket();
        read.read(new PacketBuffer(bytes));
        assertTrue(read.isFlag());
    }
}

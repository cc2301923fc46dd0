/*
 * Writes two packets back to back into one buffer and reads them in the same order, so each read
 * must take exactly the bytes its kind wrote.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

/** The kind of the packet decides what follows it on the wire: the three values, a text, or nothing. */
class SPacketChangeGameStateTest {

    @Test
    void valuesTravelOnlyWithTheValuesKind() throws Exception {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // The three-int constructor gives a VALUES packet carrying all three.
        new SPacketChangeGameState(10, 70, 20).write(buffer);
        // CLEAR with a null target writes no values after its kind.
        new SPacketChangeGameState(GameType.CLEAR, null).write(buffer);

        SPacketChangeGameState values = new SPacketChangeGameState();
        values.read(buffer);
        assertSame(GameType.VALUES, values.getState());
        assertEquals(10, values.getPrimary());
        assertEquals(70, values.getSecondary());
        assertEquals(20, values.getTertiary());

        SPacketChangeGameState clear = new SPacketChangeGameState();
        clear.read(buffer);
        assertSame(GameType.CLEAR, clear.getState());
        assertNull(clear.getTarget());
        // A value not sent reads back as 0.
        assertEquals(0, clear.getPrimary());
        // No bytes left means neither read took too few or too many.
        assertEquals(0, buffer.readableBytes());
    }
}

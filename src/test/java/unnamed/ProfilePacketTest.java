/*
 * Checks how a profile with a null id is written.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class ProfilePacketTest {
    @Test
    void profileWithoutIdIsWrittenWithAnEmptyId() throws Exception {
        PacketBuffer wire = new PacketBuffer(Unpooled.buffer());
        new ProfilePacket(new GameProfile(null, "Steve")).write(wire);

        // The id comes first as an empty string, read with a limit of 36, then the name with a
        // limit of 16.
        assertEquals("", wire.readString(36));
        assertEquals("Steve", wire.readString(16));
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

/** The respawn packet a player gets on changing dimension carries the dimension, the difficulty, the world type and the player's game mode. */
class ServerDataPacketTest {

    @Test
    void respawnCarriesDimensionDifficultyWorldTypeAndGameMode() throws Exception {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new ServerDataPacket(-1, Climate.HARD, ChatVisibility.FLAT, GameMode.ADVENTURE).write(buffer);

        ServerDataPacket read = new ServerDataPacket();
        read.read(buffer);
        // Getters map to constructor arguments: getEntityId the first, getMode the second,
        // getPayload the third, getDirection the fourth.
        assertEquals(-1, read.getEntityId());
        assertSame(Climate.HARD, read.getMode());
        assertSame(GameMode.ADVENTURE, read.getDirection());
        assertSame(ChatVisibility.FLAT, read.getPayload());
        // Every written byte is read back.
        assertEquals(0, buffer.readableBytes());
    }
}

/*
 * Writes raw fields by hand in the order EntityData reads them, and checks that difficulty id 3
 * reads back as HARD.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;

class EntityDataTest {
    @Test
    void hardDifficultyIdThreeReadsAsHard() throws Exception {
        ByteBuf bytes = Unpooled.buffer();
        PacketBuffer out = new PacketBuffer(bytes);
        out.writeInt(7);
        out.writeByte(0);
        out.writeInt(0);
        // This fourth field, byte 3, is the difficulty id under test; the other fields are only
        // there to fill their places.
        out.writeByte(3);
        out.writeByte(20);
        out.writeString("default");
        out.writeBoolean(false);
        EntityData read = new EntityData();
        read.read(new PacketBuffer(bytes));
        assertEquals(Difficulty.HARD, read.getMode());
    }
}

/*
 * Writes a StructurePiece with the vector (0.5, 0.25, 0.125) to a buffer and reads it into an
 * empty piece. It expects the three parts back as floats through getWidth, getDepth and getHeight.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class StructurePieceTest {

    @Test
    void theKnockbackTravelsWithThePacket() throws Exception {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // Each part is a distinct power of two and is exact as a float, so the checks compare
        // exactly and a swapped order would fail.
        new StructurePiece(1.0D, 2.0D, 3.0D, 4.0F, Collections.emptyList(), new Vec3(0.5D, 0.25D, 0.125D)).write(buffer);

        StructurePiece read = new StructurePiece();
        read.read(buffer);
        assertEquals(0.5F, read.getWidth());
        assertEquals(0.25F, read.getDepth());
        assertEquals(0.125F, read.getHeight());
    }
}

/*
 * Writes vertices through BufferBuilder and reads the finished byte buffer to check each element's
 * offset, the translation, the default colour and growth past capacity. It also checks that
 * building follows a strict begin, then finish, order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class BufferBuilderTest {

    @Test
    void writesEachElementAtItsOffsetAndLeavesAnUnsetColourWhite() {
        BufferBuilder buffer = new BufferBuilder(4);
        // The translation is added to every position, so x = 1 is stored as 2.
        buffer.setTranslation(1.0D, 0.0D, 0.0D);
        buffer.begin(7, DrawMode.POSITION_TEX_COLOR);
        buffer.pos(1.0D, 2.0D, 3.0D).tex(0.25D, 0.5D).endVertex();
        buffer.pos(4.0D, 5.0D, 6.0D).tex(0.0D, 1.0D).color(255, 0, 0, 128).endVertex();
        buffer.finish();

        ByteBuffer bytes = buffer.getByteBuffer();
        int size = DrawMode.POSITION_TEX_COLOR.getSize();
        // Three position floats, two texture floats and four colour bytes: 12 + 8 + 4 = 24 bytes.
        assertEquals(24, size);
        assertEquals(2 * size, bytes.limit());
        assertEquals(2.0F, bytes.getFloat(0));
        // Position uses bytes 0 to 11 and u uses 12 to 15, so v sits at byte 16.
        assertEquals(0.5F, bytes.getFloat(16));
        // The first vertex sets no colour, and an int of -1 means all four colour bytes are 255.
        assertEquals(-1, bytes.getInt(20));
        assertEquals(5.0F, bytes.getFloat(size));
        // The second vertex's red byte is at its offset 20 and its alpha byte at 23.
        assertEquals((byte) 255, bytes.get(size + 20));
        assertEquals((byte) 128, bytes.get(size + 23));
    }

    @Test
    void growsPastItsCapacityWithoutLosingVertices() {
        // A capacity of 1 forces the buffer to grow while the ten vertices are added.
        BufferBuilder buffer = new BufferBuilder(1);
        buffer.begin(7, DrawMode.POSITION_TEX);
        for (int i = 0; i < 10; ++i) {
            buffer.pos(i, 0.0D, 0.0D).tex(0.0D, 0.0D).endVertex();
        }
        buffer.finish();
        assertEquals(10, buffer.getVertexCount());
        // The tenth vertex begins at 9 times the vertex size, and no translation is set, so its x
        // is 9.
        assertEquals(9.0F, buffer.getByteBuffer().getFloat(9 * DrawMode.POSITION_TEX.getSize()));
    }

    @Test
    void refusesToBeginTwiceOrFinishWhenNotBuilding() {
        BufferBuilder buffer = new BufferBuilder(4);
        // Finishing before any begin throws.
        assertThrows(IllegalStateException.class, buffer::finish);
        buffer.begin(7, DrawMode.POSITION_FORMAT);
        // A second begin while building also throws.
        assertThrows(IllegalStateException.class, () -> buffer.begin(7, DrawMode.POSITION_FORMAT));
    }
}

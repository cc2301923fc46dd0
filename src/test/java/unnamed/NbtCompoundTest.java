/*
 * Builds a small compound holding a nested compound, writes it with TagIO into a byte array and
 * reads it back under an NbtAccounter limit. The tests check that the round trip gives an equal
 * tree and that a limit too small for the data makes the read throw. They also check that a root
 * that is not a compound is refused with an IOException, and how hasKey treats a type wildcard.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class NbtCompoundTest {

    private static NbtCompound sample() {
        NbtCompound inner = new NbtCompound();
        inner.setTag("count", new IntTag(-7));
        inner.setString("lang", "EN_us");
        NbtCompound root = new NbtCompound();
        // A byte of -1 shows whether the sign survives: asLong must give -1, not 255.
        root.setTag("flag", new ByteTag((byte) -1));
        root.setTag("scale", new DoubleTag(0.5D));
        root.setTag("inner", inner);
        return root;
    }

    private static byte[] bytesOf(NbtCompound tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TagIO.write(tag, new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    private static NbtCompound readBack(byte[] data, long limit) throws IOException {
        return TagIO.read(new DataInputStream(new ByteArrayInputStream(data)), new NbtAccounter(limit));
    }

    @Test
    void writtenTagsReadBackEqual() throws IOException {
        NbtCompound root = sample();
        // This limit is large enough for the sample; only the limit test lowers it.
        NbtCompound read = readBack(bytesOf(root), 2097152L);
        assertEquals(root, read);
        assertEquals("EN_us", ((NbtCompound) read.getTag("inner")).getString("lang"));
        assertEquals(-1L, ((NumberTag) read.getTag("flag")).asLong());
    }

    @Test
    void readPastTheLimitIsRefused() throws IOException {
        byte[] data = bytesOf(sample());
        // At 64 the sample no longer fits the accounter, and the read throws a RuntimeException
        // rather than returning a partial tree.
        assertThrows(RuntimeException.class, () -> readBack(data, 64L));
    }

    @Test
    void rootThatIsNoCompoundIsRefused() {
        // These five bytes are expected to fail as a root with an IOException, with the same limit
        // the successful round trip used.
        byte[] data = {8, 0, 0, 0, 0};
        assertThrows(IOException.class, () -> readBack(data, 2097152L));
    }

    @Test
    void anyNumberTypeMatchesOnlyNumbers() {
        NbtCompound root = sample();
        // Type 99 matches both the byte and the double tag but not the compound, while 3 does not
        // match the byte tag. getString on a tag that is not a string gives an empty string.
        assertTrue(root.hasKey("flag", 99));
        assertTrue(root.hasKey("scale", 99));
        assertFalse(root.hasKey("inner", 99));
        assertFalse(root.hasKey("flag", 3));
        assertEquals("", root.getString("flag"));
    }
}

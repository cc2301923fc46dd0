/*
 * Runs a cipher encoder and a compression encoder with threshold 256 in an embedded Netty channel,
 * then decrypts and decodes their output by hand. The large packet must come back as a VarInt of
 * its uncompressed length followed by deflate data. The small packet must come back as a zero
 * VarInt followed by its raw bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import java.util.Random;
import java.util.zip.Inflater;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

/**
 * A packet leaving a logged-in connection is compressed past the threshold, then encrypted with the shared key;
 * the other side gets it back with the same key and an inflater, and a small packet goes uncompressed.
 */
class CompressionEncoderTest {
    /**
     * Builds AES/CFB8 without padding, using the key as its own IV; CFB8 works byte by byte, so
     * output of any length decrypts without padding.
     */
    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    @Test
    void packetsAreCompressedPastTheThresholdThenEncrypted() throws Exception {
        byte[] key = new byte[16];
        // A fixed seed gives the same key on each run.
        new Random(1L).nextBytes(key);
        // the encryption runs last, on what the compression gives it
        EmbeddedChannel channel = new EmbeddedChannel(new CipherEncoder(cipher(Cipher.ENCRYPT_MODE, key)), new CompressionEncoder(256));
        byte[] large = new byte[1000];
        byte[] small = {7, 8, 9};
        channel.writeOutbound(Unpooled.wrappedBuffer(large), Unpooled.wrappedBuffer(small));

        // One decrypt cipher is used for both packets in the order they were written, because the
        // encrypting cipher's state carries over from the first packet to the second.
        Cipher decrypt = cipher(Cipher.DECRYPT_MODE, key);
        PacketBuffer first = new PacketBuffer(Unpooled.wrappedBuffer(decrypt.update(bytesOf(channel.readOutbound()))));
        // 1000 bytes exceed the threshold of 256, so the header holds the uncompressed length and
        // the rest is deflate output.
        assertEquals(1000, first.readVarInt());
        byte[] deflated = new byte[first.readableBytes()];
        first.readBytes(deflated);
        Inflater inflater = new Inflater();
        inflater.setInput(deflated);
        byte[] inflated = new byte[1000];
        assertEquals(1000, inflater.inflate(inflated));
        assertArrayEquals(large, inflated);

        PacketBuffer second = new PacketBuffer(Unpooled.wrappedBuffer(decrypt.update(bytesOf(channel.readOutbound()))));
        // Three bytes are under the threshold, so the length header is 0 and the payload follows
        // unchanged.
        assertEquals(0, second.readVarInt());
        byte[] rest = new byte[second.readableBytes()];
        second.readBytes(rest);
        assertArrayEquals(small, rest);
        channel.finishAndReleaseAll();
    }

    /**
     * Copies the readable bytes, then releases the buffer, since a buffer from readOutbound is the
     * caller's to release.
     */
    private static byte[] bytesOf(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        buf.release();
        return bytes;
    }
}

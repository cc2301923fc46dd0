package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.Unpooled;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

/**
 * The encryption step of a login over the wire: the server sends its public key and a token, the client answers
 * with the shared key and the token encrypted with that key, and the server reads both back with its private key.
 */
class EncryptedKeyPacketTest {
    @Test
    void serverReadsBackTheSharedKeyAndTokenTheClientSent() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair server = generator.generateKeyPair();
        byte[] token = {4, 3, 2, 1};
        // Both packets travel through one buffer in turn, so each read must take exactly what its
        // write put in.
        PacketBuffer wire = new PacketBuffer(Unpooled.buffer());
        new PublicKeyPacket("", server.getPublic(), token).write(wire);

        PublicKeyPacket received = new PublicKeyPacket();
        received.read(wire);
        // Sixteen bytes make a 128-bit AES key.
        SecretKey shared = new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        new EncryptedKeyPacket(shared, received.getPublicKey(), received.getToken()).write(wire);

        EncryptedKeyPacket answer = new EncryptedKeyPacket();
        answer.read(wire);
        // No bytes are left over, so the two reads took in both packets exactly.
        assertEquals(0, wire.readableBytes());
        assertArrayEquals(shared.getEncoded(), answer.decryptSecretKey(server.getPrivate()).getEncoded());
        // The token comes back as sent, which ties the client's answer to this server's request.
        assertArrayEquals(token, answer.decryptNonce(server.getPrivate()));
    }
}

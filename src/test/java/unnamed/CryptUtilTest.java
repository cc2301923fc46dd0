package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/**
 * The key exchange of a login: the server's public key travels as bytes, the client sends the shared key
 * encrypted with it, and only the matching private key gets the shared key back.
 */
class CryptUtilTest
{
    @Test
    void sharedKeyComesBackOnlyWithTheMatchingPrivateKey() throws GeneralSecurityException
    {
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // 1024-bit RSA: the shared key is encrypted with the server's public key.
        generator.initialize(1024);
        final KeyPair server = generator.generateKeyPair();
        final KeyPair other = generator.generateKeyPair();
        // 16 bytes make a 128-bit AES key.
        final SecretKey shared = new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");

        // The public key goes through its encoded bytes and decodePublicKey, as it would after
        // travelling.
        final byte[] sent = CryptUtil.encryptData(CryptUtil.decodePublicKey(server.getPublic().getEncoded()), shared.getEncoded());

        final SecretKey received = CryptUtil.decryptSharedKey(server.getPrivate(), sent);
        assertArrayEquals(shared.getEncoded(), received.getEncoded());
        assertEquals("AES", received.getAlgorithm());
        // A different private key must fail with IllegalStateException rather than return wrong
        // bytes.
        assertThrows(IllegalStateException.class, () -> CryptUtil.decryptSharedKey(other.getPrivate(), sent));
        // Three bytes are not a valid encoded public key.
        assertThrows(IllegalArgumentException.class, () -> CryptUtil.decodePublicKey(new byte[] {1, 2, 3}));
    }
}

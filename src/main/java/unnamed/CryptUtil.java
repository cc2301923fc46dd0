/*
 * Rebuilds an RSA public key from X.509 bytes, runs data through a cipher picked by the key's own
 * algorithm, and turns RSA-decrypted bytes into an AES key. Checked security errors come back
 * unchecked: bad key bytes as IllegalArgumentException, a failed cipher as IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key exchange of a connection: RSA for the exchanged data, AES for the shared secret.
 */
public final class CryptUtil {
    private CryptUtil() {
    }

    public static PublicKey decodePublicKey(byte[] encoded) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("the public key could not be rebuilt", e);
        }
    }

    public static byte[] encryptData(Key key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decryptData(Key key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    public static SecretKey decryptSharedKey(PrivateKey key, byte[] encrypted) {
        // The decrypted bytes are the raw key, so their length sets the key's size.
        return new SecretKeySpec(decryptData(key, encrypted), "AES");
    }

    private static byte[] run(int mode, Key key, byte[] data) {
        try {
            // Only the algorithm name is given, so the provider's default mode and padding apply:
            // an RSA key gets an RSA cipher, the AES secret an AES one.
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("the data could not be ciphered", e);
        }
    }
}

/*
 * Carries a secret key and a nonce, each encrypted with a public key, for the receiver to decrypt
 * with the matching private key. write and read use the same order, secret then nonce, so the two
 * must stay in step. visit casts the handler to PacketHandler and passes this packet to it.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptedKeyPacket implements Streamable
{
    /**
     * Both start empty, so a packet made with the no-arg constructor can be written before read
     * fills it.
     */
    private byte[] encryptedSecret = new byte[0];
    private byte[] encryptedNonce = new byte[0];

    public EncryptedKeyPacket()
    {
    }

    public EncryptedKeyPacket(SecretKey secretKey, PublicKey publicKey, byte[] nonce)
    {
        // The key's encoded bytes are encrypted, and decryptSecretKey rebuilds a key from them.
        encryptedSecret = CryptUtil.encryptData(publicKey, secretKey.getEncoded());
        encryptedNonce = CryptUtil.encryptData(publicKey, nonce);
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException
    {
        encryptedSecret = buffer.readByteArray();
        encryptedNonce = buffer.readByteArray();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException
    {
        buffer.writeByteArray(encryptedSecret);
        buffer.writeByteArray(encryptedNonce);
    }

    public void handle(PacketHandler handler)
    {
        handler.handle(this);
    }

    public SecretKey decryptSecretKey(PrivateKey key)
    {
        return CryptUtil.decryptSharedKey(key, encryptedSecret);
    }

    public byte[] decryptNonce(PrivateKey key)
    {
        if (Flags.isChecked())
        {
            if (key == null)
            {
                // On the checked path a null key returns the nonce still encrypted.
                return encryptedNonce;
            }
        }

        return CryptUtil.decryptData(key, encryptedNonce);
    }

    @Override
    public void visit(Handler handler)
    {
        this.handle((PacketHandler)handler);
    }
}

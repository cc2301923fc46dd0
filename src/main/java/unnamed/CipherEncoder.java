/*
 * Netty outbound encoder that passes each outgoing ByteBuf to one CipherHandler, built from the
 * given Cipher when the encoder is created and reused for every message.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

public class CipherEncoder extends MessageToByteEncoder {
    private final CipherHandler encryptor;

    public CipherEncoder(Cipher cipher) {
        this.encryptor = new CipherHandler(cipher);
    }

    /**
     * Encrypt
     */
    protected void encrypt(ChannelHandlerContext context, ByteBuf input, ByteBuf output) throws Exception {
        this.encryptor.decode(input, output);
    }

    /**
     * The raw superclass type lets any object reach here; a message that is not a ByteBuf fails
     * the cast with ClassCastException.
     */
    protected void encode(ChannelHandlerContext context, Object message, ByteBuf output) throws Exception {
        this.encrypt(context, (ByteBuf) message, output);
    }
}

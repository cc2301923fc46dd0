/*
 * Carries a text field and a raw byte payload of at most 32767 bytes through a Streamable read and
 * write cycle. read takes the text first, using readString with an argument of 20, and then takes
 * every remaining readable byte as the payload. write emits the two in the same order. handle
 * passes the packet to a Visitor2 and then releases the payload buffer, so a handler must be done
 * with getPayload before it returns.
 */
package unnamed;

import java.io.IOException;

public class BufferedStringPacket implements Streamable {
    private String text;
    private PacketBuffer payload;
    /**
     * Message used both when the constructor sees an oversized payload and when read does.
     */
    private static final String overflowMessage;

    static {
        // Decode the stored text
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 96;
                    break;
                case 4:
                    key = 33;
                    break;
                case 5:
                    key = 94;
                    break;
                default:
                    key = 85;
                    break;
            }
            // Each character is XORed with its position's key combined with 1, and the keys repeat
            // every seven characters.
            chars[i] = (char) (chars[i] ^ (1 ^ key));
            i++;
        } while (i < chars.length);
        overflowMessage = new String(chars).intern();
    }

    public BufferedStringPacket() {
    }

    public BufferedStringPacket(String text, PacketBuffer payload) {
        this.text = text;
        this.payload = payload;

        // writerIndex is how many bytes were written into the payload, so 32767 bytes is accepted
        // and 32768 throws.
        if (payload.writerIndex() > 32767) {
            throw new IllegalArgumentException(overflowMessage);
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.text = buf.readString(20);
        // The payload is everything left after the text, so this packet must end the buffer's
        // data; with 40000 bytes left, read throws IOException.
        int i = buf.readableBytes();
        if (i >= 0 && i <= 32767) {
            this.payload = new PacketBuffer(buf.readBytes(i));
        } else {
            throw new IOException(overflowMessage);
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        // The payload is written without a length prefix, which read relies on by taking all
        // remaining bytes.
        buf.writeString(this.text);
        buf.writeBytes(this.payload);
    }

    public void handle(Visitor2 handler) {
        handler.handleBufferedString(this);
        if (this.payload != null) {
            // Release happens only after the handler returns, and a null payload, as from the
            // no-argument constructor, is skipped.
            this.payload.release();
        }
    }

    public String getText() {
        return this.text;
    }

    public PacketBuffer getPayload() {
        return this.payload;
    }

    @Override
    public void visit(Handler handler) {
        // A handler that is not a Visitor2 makes this cast throw ClassCastException.
        this.handle((Visitor2) handler);
    }
}

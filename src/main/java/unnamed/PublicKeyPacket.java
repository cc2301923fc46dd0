/*
 * Carries a name, a public key and a token. read and write use the same field order: the name
 * string, then the key's encoded bytes, then the token bytes. visit hands the packet to a
 * LoginClientHandler.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;

public class PublicKeyPacket implements Streamable {
	private String name;
	private PublicKey publicKey;
	private byte[] token;

	public PublicKeyPacket() {
	}

	public PublicKeyPacket(final String name, final PublicKey publicKey, final byte[] token) {
		this.name = name;
		this.publicKey = publicKey;
		this.token = token;
	}

	@Override
	public void read(final PacketBuffer buf) throws IOException {
		// The name is read with a maximum length of 20.
		this.name = buf.readString(20);
		this.publicKey = CryptUtil.decodePublicKey(buf.readByteArray());
		this.token = buf.readByteArray();
	}

	@Override
	public void write(final PacketBuffer buf) throws IOException {
		buf.writeString(this.name);
		// The key is sent as its encoded byte form and rebuilt by CryptUtil.decodePublicKey on
		// read.
		buf.writeByteArray(this.publicKey.getEncoded());
		buf.writeByteArray(this.token);
	}

	public void handle(final LoginClientHandler handler) {
		handler.handlePublicKey(this);
	}

	public String getName() {
		return this.name;
	}

	public PublicKey getPublicKey() {
		return this.publicKey;
	}

	public byte[] getToken() {
		return this.token;
	}

    @Override
    public void visit(Handler handler) {
        // The cast throws ClassCastException if the handler is not a LoginClientHandler.
        handle((LoginClientHandler)handler);
    }
}

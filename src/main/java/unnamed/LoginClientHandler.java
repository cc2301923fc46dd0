package unnamed;

/**
 * Handles the packets that the server sends while the client logs in.
 */
public interface LoginClientHandler extends Handler {
    /**
     * Called with the packet that carries the server's public key during login.
     */
    void handlePublicKey(PublicKeyPacket packet);
}

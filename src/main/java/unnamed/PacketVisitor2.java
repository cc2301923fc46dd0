package unnamed;

/**
 * Handles the profile that the server sends once the client is logged in.
 */
public interface PacketVisitor2 extends Handler {
    /**
     * Called with the profile packet that the server sends after login.
     */
    void handleProfile(ProfilePacket packet);
}

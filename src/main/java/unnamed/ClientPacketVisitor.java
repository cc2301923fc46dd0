package unnamed;

/**
 * Handles the team updates that the server sends to a client.
 */
public interface ClientPacketVisitor extends Handler {
    void visit(ServerStatus packet);
}

package unnamed;

/** What ListenerCallbacks.handleItem is given. */
public class PacketSender {
}

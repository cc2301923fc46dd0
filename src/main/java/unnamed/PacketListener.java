package unnamed;

/**
 * The listener of one connection that packets are handed to; each packet casts it to the handler
 * of its own kind.
 */
public interface PacketListener extends Handler {
}

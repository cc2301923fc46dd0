/*
 * Callback that receives one Packet2 message on each call to handle.
 */
package unnamed;

public interface Handler {
    void handle(Packet2 message);
}

/*
 * Single-method callback that receives a session together with a packet.
 */
package unnamed;

public interface Visitor
{
    void visit(Session sess, Packet2 packet);
}

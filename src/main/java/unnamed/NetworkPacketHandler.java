/*
 * Answers status traffic on one connection. The first handleLogin sends a ServerInfoPacket built
 * from the server's C() value and a repeat call disconnects with CONSTANT_PACKET; a ping is echoed
 * as a PongPacket with the same payload and the connection is then closed.
 */
package unnamed;

import net.minecraft.a.a_2;

public class NetworkPacketHandler implements StatusPacketListener {

    /**
     * Built once in the static initializer and shared by every handler as the disconnect reason.
     */
    private final static Packet2 CONSTANT_PACKET;

    private final a_2 server;
    private final Dragon outbound;
    /**
     * Per-handler flag set on the first handleLogin.
     */
    private boolean sentOnce;

    public NetworkPacketHandler(a_2 mcServer, Dragon ne) {
        this.server = mcServer;
        this.outbound = ne;
    }

    @Override
    public void onAck(Packet2 pkt) {
    }

    @Override
    public void handleLogin(StatVisitor visitor) {
        boolean skipUpdate = Flags.disabled();

        // When Flags.disabled() is true the once-only check is skipped and every call sends the
        // info.
        if (!skipUpdate) {
            if (this.sentOnce) {
                this.outbound.disconnect(CONSTANT_PACKET);
                return;
            }
            this.sentOnce = true;
        }

        this.outbound.send(new ServerInfoPacket(this.server.C()));

        if (!skipUpdate)
        {
            return;
        }
    }

    @Override
    public void handleRequest(PingPacket packet) {
        this.outbound.send(new PongPacket(packet.getPayload()));
        // Sending first puts the pong ahead of the disconnect in call order.
        this.outbound.disconnect(CONSTANT_PACKET);
    }

    static {
        CONSTANT_PACKET = new ErrorWithMessage("".intern());
    }


}

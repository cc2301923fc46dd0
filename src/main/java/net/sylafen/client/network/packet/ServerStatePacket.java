package net.sylafen.client.network.packet;

/**
 * A packet that the client's play handler (PacketVisitor) takes. The first commit holds nothing
 * more of it than that.
 */
public class ServerStatePacket {
}

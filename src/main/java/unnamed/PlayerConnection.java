package unnamed;

import io.netty.channel.Channel;

/**
 * The server's link to one player: the packets for that player go out on its channel.
 */
public class PlayerConnection {
    private final Channel channel;

    public PlayerConnection(Channel channel, Player3 player) {
        this.channel = channel;
        player.connection = this;
    }

    /** The address the player connects from. */
    public java.net.SocketAddress getRemoteAddress() {
        return this.channel.remoteAddress();
    }

    public void sendPacket(Streamable packet) {
        this.channel.writeAndFlush(packet);
    }

    public void send(Streamable packet) {
        this.sendPacket(packet);
    }
}

package unnamed;

import io.netty.channel.Channel;

/**
 * The server's link to one player: the packets for that player go out on its channel.
 */
public class PlayerConnection {
    private final Channel channel;
    private final Player3 player;
    /** Counts the moves the server made the player do, so the client can answer each. */
    private int teleportId;

    public PlayerConnection(Channel channel, Player3 player) {
        this.channel = channel;
        this.player = player;
        // Links the player back to this connection; PlayerInventory.detectAndSendChanges sends
        // only while this link is set.
        player.connection = this;
    }

    /** Sets the player at the place and tells its client to stand there. */
    public void teleport(double x, double y, double z, float yaw, float pitch) {
        this.teleportRelative(x, y, z, yaw, pitch, java.util.EnumSet.noneOf(FlagSetCodec.class));
    }

    /**
     * Moves the player: each part named in relative is added to where the player is, the others
     * set; its client is told the same way.
     */
    public void teleportRelative(double x, double y, double z, float yaw, float pitch, java.util.Set<FlagSetCodec> relative) {
        // Example: with X in relative, the player at x 10 and an x argument of 2, the player goes
        // to x 12; without X it goes to x 2.
        double newX = relative.contains(FlagSetCodec.X) ? this.player.posX + x : x;
        double newY = relative.contains(FlagSetCodec.Y) ? this.player.posY + y : y;
        double newZ = relative.contains(FlagSetCodec.Z) ? this.player.posZ + z : z;
        float newYaw = relative.contains(FlagSetCodec.Y_ROT) ? this.player.rotationYaw + yaw : yaw;
        float newPitch = relative.contains(FlagSetCodec.X_ROT) ? this.player.rotationPitch + pitch : pitch;
        this.player.setLocationAndAngles(newX, newY, newZ, newYaw, newPitch);
        // The packet carries the arguments as given, not the positions just computed, together
        // with the relative set, so the client learns which parts to add to its own position. The
        // id is raised before sending, so the first move carries 1.
        this.send(new SnapshotData(x, y, z, pitch, yaw, relative, ++this.teleportId));
    }

    /** Tells the player why it is let go, then closes its channel. */
    public void disconnect(Packet2 reason) {
        // The channel closes only once the write has finished, so the reason goes out before the
        // link drops.
        this.channel.writeAndFlush(new ChatPacket(reason, Session.SYSTEM)).addListener(io.netty.channel.ChannelFutureListener.CLOSE);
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

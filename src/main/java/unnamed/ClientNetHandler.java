package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * The client's side of its link to a server: the players the server has listed, by id.
 */
public class ClientNetHandler {
    private final Map<UUID, PlayerInfo> playerInfoMap = Maps.newHashMap();
    /** The channel to the server the client plays on; null while it plays on none (this program opens none yet). */
    @Nullable
    private io.netty.channel.Channel channel;

    /** Sends the packet to the server, while the client is linked to one. */
    public void sendPacket(Streamable packet) {
        if (this.channel != null) {
            this.channel.writeAndFlush(packet);
        }
    }

    /** The link to the server itself: this handler holds its channel. */
    public ClientNetHandler getConnection() {
        return this;
    }

    /** Whether the client is linked to a server over a channel still open. */
    public boolean isOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    /** Hands on what was written to the channel and is not sent yet; netty reads the server's packets on its own thread. */
    public void processPackets() {
        if (this.channel != null) {
            this.channel.flush();
        }
    }

    /** Forgets the channel once the server has closed it. */
    public void checkDisconnected() {
        if (this.channel != null && !this.channel.isOpen()) {
            this.channel = null;
        }
    }

    /** Closes the link to the server for the reason given. */
    public void closeChannel(Packet2 reason) {
        if (this.channel != null) {
            org.apache.logging.log4j.LogManager.getLogger().info("Leaving the server: {}", reason.getPlainText());
            this.channel.close();
            this.channel = null;
        }
    }

    @Nullable
    public PlayerInfo getPlayerInfo(UUID id) {
        return this.playerInfoMap.get(id);
    }

    /** The listed player of that name, or null. */
    @Nullable
    public PlayerInfo getPlayerInfo(String name) {
        for (PlayerInfo info : this.playerInfoMap.values()) {
            if (info.getProfile().getName().equals(name)) {
                return info;
            }
        }
        return null;
    }
}

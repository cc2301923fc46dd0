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

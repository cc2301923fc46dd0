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

package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * Profile properties (such as the signed skin data) of players.
 */
final class PropertyUtils {
    private PropertyUtils() {
    }

    /**
     * Gives the player's profile all the properties the server's player list holds for that player,
     * when the list has it and it is another profile object.
     */
    static void putAll(AbstractRemotePlayer player) {
        GameClient client = GameClient.getInstance();
        // Without a client there is no player list to read, so nothing is copied.
        PlayerInfo info = client == null ? null : client.getConnection().getPlayerInfo(player.getUniqueId());
        GameProfile profile = player.getGameProfile();
        // The identity check skips copying a profile's properties into itself.
        if (info != null && info.getProfile() != profile) {
            profile.getProperties().putAll(info.getProfile().getProperties());
        }
    }
}

package unnamed;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

/**
 * One player of a {@link PlayerInfoPacket}: the profile, the round trip time, the game mode and the name
 * shown in the player list, if another than the profile's.
 */
public class PlayerListEntry {
    final PlayerInfoPacket packet;
    private final GameProfile profile;
    private final int ping;
    /**
     * May be null: the constructor takes a null game mode.
     */
    private final GameMode gameMode;
    @Nullable
    private final Packet2 displayName;

    /**
     * A null display name means the profile's name is shown.
     */
    public PlayerListEntry(PlayerInfoPacket packet, GameProfile profile, int ping, @Nullable GameMode gameMode, @Nullable Packet2 displayName) {
        this.packet = packet;
        this.profile = profile;
        this.ping = ping;
        this.gameMode = gameMode;
        this.displayName = displayName;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public int getPing() {
        return this.ping;
    }

    public GameMode getGameMode() {
        return this.gameMode;
    }

    @Nullable
    public Packet2 getDisplayName() {
        return this.displayName;
    }
}
